// Stand-in for the driver app's backend: the cloud functions the app calls and the triggers on
// its ride saves, written from the app's callers. Outside services (payment gateway, SMS sender,
// push) are plain stand-ins: balances come from WalletLog rows, SMS codes are stored in SmsCode
// and read with `node sms-code.js <phone>`, nothing is sent.
const relay = require('../relay');
const { STATUS, CREDIT_SYSTEM, PAY_IN_APP } = require('../ids');

const M = { useMasterKey: true };
const ptr = (className, id) => Object.assign(new Parse.Object(className), { id });
const fail = (code, message) => { throw new Parse.Error(code, message); };
const num = (v, dflt = 0) => (v === undefined || v === null || v === '' || isNaN(Number(v)) ? dflt : Number(v));
const round2 = v => Math.round(v * 100) / 100;
const get = (className, id) => new Parse.Query(className).get(id, M).catch(() => fail(101, `${className} ${id} not found`));
const appConfig = () => new Parse.Query('ConfiguracoesApp').first(M).then(c => c || fail(101, 'ConfiguracoesApp missing'));

// The driver row named by driverId, which must belong to the signed-in user.
async function driverFor(req, driverId) {
  if (!req.user && !req.master) fail(209, 'Session required');
  const driver = driverId ? await get('Taxista', driverId)
    : await new Parse.Query('Taxista').equalTo('user', req.user).first(M) || fail(101, 'Driver not found');
  if (!req.master && (driver.get('user') || {}).id !== req.user.id) fail(119, 'Not this driver');
  return driver;
}

function metres(lat1, lng1, lat2, lng2) {
  const r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2) ** 2 +
    Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin((lng2 - lng1) * r / 2) ** 2;
  return 2 * 6371000 * Math.asin(Math.sqrt(a));
}

// ConfiguracoesPreco of a service in a city (offline: idPrecoOffline before idPreco), else the
// default one (padrao).
async function priceConfig(cityId, serviceId, offline) {
  const city = cityId ? await new Parse.Query('Cidade').get(cityId, M).catch(() => null) : null;
  const entry = ((city && city.get('servicos')) || []).find(s => s.idServico === serviceId);
  const id = entry && ((offline && entry.idPrecoOffline) || entry.idPreco);
  const cfg = id ? await new Parse.Query('ConfiguracoesPreco').get(id, M).catch(() => null)
    : await new Parse.Query('ConfiguracoesPreco').equalTo('padrao', true).first(M);
  return cfg || fail(101, 'Price configuration not found');
}

// Metered price: rate (bandeira) by hour of day, base + km + minutes, long-trip km price,
// minimum/maximum, fixed price; 668 when the meter is off for this configuration.
function meteredPrice(cfg, distance, seconds, longTripKm, now = new Date()) {
  if (cfg.get('mototaximetro_ativo') === false) fail(668, 'Manual Price is Active');
  let rate = cfg.get('bandeira1Obj') || {};
  if (cfg.get('habilitar_bandeiras')) {
    const rates = [cfg.get('bandeira1Obj'), cfg.get('bandeira2Obj'), cfg.get('bandeira3')].filter(Boolean)
      .sort((a, b) => num(a.horario, -1) - num(b.horario, -1));
    const started = rates.filter(r => r.horario != null && Math.floor(r.horario) <= now.getHours());
    const byHour = started.length ? started[started.length - 1] : rates[rates.length - 1];
    const weekend = now.getDay() === 0 || now.getDay() === 6;
    rate = weekend && cfg.get('bandeira2_fds') && num(byHour.tipo, 1) !== 3 ? cfg.get('bandeira2Obj') || {} : byHour;
  }
  const km = distance / 1000;
  let price;
  if (cfg.get('valor_fixo') && rate.minimo != null) price = num(rate.minimo);
  else {
    const perKm = km >= (longTripKm || 30) && rate.precoKmLongaCorrida != null ? num(rate.precoKmLongaCorrida) : num(rate.preco_km);
    price = num(rate.preco_base) + km * perKm + (seconds / 60) * num(rate.minutos);
    price = Math.max(price, num(rate.minimo));
    if (rate.preco_max != null) price = Math.min(price, num(rate.preco_max));
  }
  return round2(price);
}

// The full fare of a ride: metered price, fixed fee, stops (a taximeter stop at the amount the
// driver typed for it), tolls, promotion, the passenger's credits and pending cancel fees, and the
// app's share.
async function fare(ride, cfg, distance, seconds, longTripKm) {
  const price = meteredPrice(cfg, distance, seconds, longTripKm);
  const client = ride && ride.get('cliente') ? await new Parse.Query('Cliente').get(ride.get('cliente').id, M).catch(() => null) : null;
  const stops = ((ride && ride.get('paradas')) || []).reduce((sum, stop) => sum + num(stop && stop.valor, num(cfg.get('valor_parada'))), 0);
  const toll = num(ride && ride.get('pedagio')), discount = num(ride && ride.get('desconto'));
  const fee = num(cfg.get('taxa_fixa')), debit = num(client && client.get('debito'));
  const gross = price + fee + stops + toll + debit - discount;
  const credits = Math.min(num(client && client.get('creditos')), Math.max(gross, 0));
  const total = round2(Math.max(gross - credits, 0));
  const appFee = round2(total * num(cfg.get('percentual_app')) / 100);
  return {
    preco_corrida: price, desconto_promocao: round2(discount), taxa: round2(fee), taxa_por_parada: round2(stops),
    tollValue: round2(toll), tempo: Math.round(seconds / 60), valor_final: total, appFee,
    paymentVariation: { debit: round2(debit), credits: round2(credits), appFee },
  };
}

const longTrip = async () => num((await appConfig()).get('corridaLongaDistancia'), 30) || 30;
const startedAt = ride => ride.get('inicio') || ride.createdAt;

Parse.Cloud.define('calculatePriceNew', async req => {
  const { raceID, distance, cityID } = req.params;
  const ride = await get('Corrida', raceID);
  await driverFor(req, (ride.get('taxista') || {}).id);
  const cityId = cityID || (ride.get('cidade') || {}).id, serviceId = (ride.get('servico') || {}).id;
  const seconds = (Date.now() - startedAt(ride).getTime()) / 1000;
  const result = await fare(ride, await priceConfig(cityId, serviceId, false), num(distance), seconds, await longTrip());
  ride.set({ total: result.valor_final, distancia: num(distance), duracao: Math.round(seconds), priceDetails: result });
  await ride.save(null, M);
  return result;
});

Parse.Cloud.define('calculatePriceOfflineRace', async req => {
  const { distance, cityID, rideId, destinyLat, destinyLng } = req.params;
  const ride = await get('CorridaOffline', rideId);
  await driverFor(req, (ride.get('taxista') || {}).id);
  const cityId = cityID || (ride.get('cidade') || {}).id, serviceId = (ride.get('servico') || {}).id;
  const seconds = (Date.now() - startedAt(ride).getTime()) / 1000;
  const result = await fare(ride, await priceConfig(cityId, serviceId, true), num(distance), seconds, await longTrip());
  // The estimate shown before the ride is a floor when the ride ends within 1 km of its
  // estimated destination.
  const est = num(ride.get('estimatedPriceOffline'), null), target = ride.get('destinoEstimado');
  if (est != null && target && destinyLat != null && est > result.valor_final &&
      metres(num(target[0]), num(target[1]), num(destinyLat), num(destinyLng)) <= 1000) {
    result.valor_final = result.preco_corrida = round2(est);
  }
  ride.set({ total: result.valor_final, distancia: num(distance), duracao: Math.round(seconds) });
  if (destinyLat != null) ride.set('fim_coordenadas', [num(destinyLat), num(destinyLng)]);
  await ride.save(null, M);
  return result;
});

// Estimate from the straight-line distance at an average 30 km/h: finalPrice, distance (metres),
// time (minutes).
async function estimate(req, lat1, lng1, lat2, lng2, cityId, serviceId, offline, ride) {
  if ([lat1, lng1, lat2, lng2].some(v => v === undefined || v === null)) fail(141, 'No address');
  const distance = metres(num(lat1), num(lng1), num(lat2), num(lng2)), seconds = distance / (30 / 3.6);
  if (!cityId && req.user) cityId = ((await driverFor(req).catch(() => null)) || { get: () => null }).get('cidade')?.id;
  const result = await fare(ride, await priceConfig(cityId, serviceId, offline), distance, seconds, await longTrip());
  return { ...result, finalPrice: result.valor_final, distance: Math.round(distance), time: Math.round(seconds / 60) };
}

Parse.Cloud.define('fareEstimateOffline', async req => {
  const p = req.params;
  return estimate(req, p.latOrigin, p.lngOrigin, p.latDestiny, p.lngDestiny, p.cityId, p.serviceId, true, null);
});

Parse.Cloud.define('fareEstimateNew', async req => {
  const p = req.params;
  const client = p.clienteId ? await get('Cliente', p.clienteId) : null;
  const ride = client ? new Parse.Object('Corrida', { cliente: client }) : null;
  return estimate(req, p.lat1, p.lng1, p.lat2, p.lng2, client && (client.get('cidade') || {}).id, null, false, ride);
});

Parse.Cloud.define('createRideTrack', async req => {
  const { rideId, trackDriver, isOfflineRide } = req.params;
  const ride = await get(isOfflineRide ? 'CorridaOffline' : 'Corrida', rideId);
  const driver = await driverFor(req, (ride.get('taxista') || {}).id);
  let tracks;
  try { tracks = typeof trackDriver === 'string' ? JSON.parse(trackDriver) : trackDriver; } catch (e) { fail(141, 'trackDriver is not JSON'); }
  if (!Array.isArray(tracks)) fail(141, 'trackDriver must be an array');
  const track = await new Parse.Object('RideTrack', { rideId, isOfflineRide: !!isOfflineRide, taxista: driver, tracks }).save(null, M);
  return { id: track.id, tracks: tracks.length };
});

// --- configuration ---

Parse.Cloud.define('getIntegrationsConfig', async req => {
  const { pacote, hashkey } = req.params;
  const row = await new Parse.Query('Integracoes').equalTo('pacote', pacote).first(M);
  if (!row) fail(101, `No integrations for ${pacote}`);
  const keys = row.get('hashkeys') || [];
  if (keys.length && !keys.includes(hashkey)) fail(141, 'Unknown app signature');
  const { smsAPI, numberMaskingApi, integrations, countriesPresent } = row.toJSON();
  return { smsAPI, numberMaskingApi, integrations, countriesPresent };
});

Parse.Cloud.define('getPayAppConfig', async () => {
  const pay = (await appConfig()).get('payApp') || fail(101, 'Pay-in-app not configured');
  return { splitEnabled: !!pay.splitEnabled, walletEnabled: !!pay.walletEnabled, splitGeneral: !!pay.splitGeneral, player: pay.player };
});

// --- wallet (WalletLog rows stand in for the payment gateway's ledger) ---

const walletLogs = driver => new Parse.Query('WalletLog').equalTo('taxista', driver).descending('entryDate').addDescending('objectId');
const balanceOf = async driver => round2((await walletLogs(driver).limit(10000).find(M)).reduce((s, l) => s + num(l.get('amount')), 0));
const hasBank = driver => (driver.get('bank_accounts') || []).length > 0;

Parse.Cloud.define('getBanks', async () => {
  const pay = (await appConfig()).get('payApp') || {};
  const banks = (await new Parse.Query('Bank').ascending('number').limit(1000).find(M)).map(b => ({ name: b.get('name'), number: b.get('number') }));
  return pay.gateway === 'iugu' ? { gateway: 'iugu', banks } : { gateway: pay.gateway || pay.player, banks: { banks } };
});

Parse.Cloud.define('saveBankAccount', async req => {
  const { driverId, bankAccount, delete: remove, ...flat } = req.params;
  const driver = await driverFor(req, driverId);
  const account = bankAccount || flat;
  if (!remove && (!account.number || !account.bankId || !account.branch)) fail(141, 'Bank account needs number, bankId and branch');
  driver.set('bank_accounts', remove ? [] : [account]);
  await driver.save(null, M);
  return true;
});

Parse.Cloud.define('getSplittersBalance', async req => {
  const driver = await driverFor(req, req.params.driverId);
  const balance = await balanceOf(driver), withdrawFee = num(((await appConfig()).get('payApp') || {}).withdrawFee);
  return { balance, available: balance, withdrawFee, hasBankAccount: hasBank(driver), canWithdraw: hasBank(driver) && balance > withdrawFee };
});

Parse.Cloud.define('requestSplitterWithdraw', async req => {
  const driver = await driverFor(req, req.params.driverId);
  const amount = round2(num(req.params.amount, NaN));
  if (!(amount > 0)) fail(141, 'Invalid amount');
  if (!hasBank(driver)) fail(141, 'No bank account');
  const fee = num(((await appConfig()).get('payApp') || {}).withdrawFee), balance = await balanceOf(driver);
  if (amount + fee > balance) fail(141, 'Insufficient balance');
  const entry = (amount, referenceType, description) =>
    new Parse.Object('WalletLog', { taxista: driver, amount, type: 'debit', referenceType, description, entryDate: new Date() });
  const transfer = await entry(-amount, 'Transfer', 'Withdrawal').save(null, M);
  if (fee > 0) await entry(-fee, 'Fee', 'Withdrawal fee').save(null, M);
  return { success: true, id: transfer.id, amount, fee, balance: round2(balance - amount - fee) };
});

Parse.Cloud.define('getDriverStatement', async req => {
  const { driverId, index, startingAfter } = req.params;
  const driver = await driverFor(req, driverId);
  const q = walletLogs(driver).limit(10);
  if (startingAfter) {
    const last = await get('WalletLog', startingAfter);
    q.lessThan('entryDate', last.get('entryDate'));
  } else q.skip(10 * num(index));
  const logs = await q.find(M);
  return {
    transactions: logs.map(l => ({
      id: l.id, amount: l.get('amount'), type: l.get('type'), referenceType: l.get('referenceType'),
      description: l.get('description'), rideId: l.get('rideId'), entryDate: l.get('entryDate').toISOString().slice(0, 10),
    })),
    hasMore: logs.length === 10,
  };
});

// --- sign-up and password recovery ---

const DOC_FIELDS = { cpf: 'cpf', rg: 'rg', email: 'email', renavam: 'renavam', placa: 'placa', celular: 'celular', phone: 'celular',
  referrer: 'objectId' }; // a referral code is the referring driver's id (what the share screen hands out)

Parse.Cloud.define('validateDoc', async req => {
  const { doc, input } = req.params;
  const field = DOC_FIELDS[doc] || fail(141, `Unknown document ${doc}`);
  const value = String(input || '').trim();
  if (!value) fail(141, 'Empty input');
  if (doc === 'email' && !/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(value)) return { exists: true };
  const values = [...new Set([value, value.replace(/\D/g, '')])].filter(Boolean);
  const q = new Parse.Query('Taxista').containedIn(field, values);
  // The sign-up steps ask whether another driver holds the value; the sign-in's phone check
  // (celular) whether any account does, the caller's own included.
  if (req.user && field !== 'celular') q.notEqualTo('user', req.user);
  let exists = !!(await q.first(M));
  if (!exists && doc === 'email') {
    const uq = new Parse.Query(Parse.User).equalTo('email', value);
    if (req.user) uq.notEqualTo('objectId', req.user.id);
    exists = !!(await uq.first(M));
  }
  return { exists };
});

// The web reset page (public/web/password-reset.html): the account of the e-mail on _User or, for a
// driver who signed up in the app (the e-mail step stores it on the Taxista row), on the driver's
// row, whose user then takes that e-mail; the link goes to it (data/mail.log).
Parse.Cloud.define('requestPasswordReset', async req => {
  const email = String(req.params.email || '').trim();
  if (!email) fail(204, 'E-mail required');
  if (!await new Parse.Query(Parse.User).equalTo('email', email).first(M)) {
    const driver = await new Parse.Query('Taxista').equalTo('email', email).include('user').first(M);
    if (!driver || !driver.get('user')) fail(205, `No account with the e-mail ${email}`);
    await driver.get('user').save({ email }, M);
  }
  await Parse.User.requestPasswordReset(email);
  return { sent: true };
});

// Drivers sign in with their phone as username; passengers are found through Cliente.celular.
async function userByPhone(phone, app) {
  if (app === 'driver') return new Parse.Query(Parse.User).equalTo('username', phone).first(M);
  const client = await new Parse.Query('Cliente').equalTo('celular', phone).include('user').first(M);
  return client && client.get('user');
}

// Not named by the app's code: the SMS-recovery screen needs a code sent to the phone. The code is
// stored (valid 150 s) and returned, as the screen matches it against the incoming SMS itself.
Parse.Cloud.define('requestSmsCode', async req => {
  const phone = String(req.params.phone || '').replace(/\D/g, '');
  if (!(await userByPhone(phone, req.params.app || 'driver'))) fail(101, 'No user with this phone');
  const code = String(1000 + Math.floor(Math.random() * 9000));
  await new Parse.Object('SmsCode', { phone, code, used: false, expiresAt: new Date(Date.now() + 150000) }).save(null, M);
  return { code, expiresIn: 150 };
});

Parse.Cloud.define('resetPasswordBySms', async req => {
  const { user, password, code, app } = req.params;
  const phone = String(user || '').replace(/\D/g, '');
  if (!password || String(password).length < 7) fail(142, 'Password too short');
  const sms = await new Parse.Query('SmsCode').equalTo('phone', phone).equalTo('code', String(code))
    .equalTo('used', false).greaterThan('expiresAt', new Date()).first(M);
  if (!sms) fail(141, 'Invalid or expired code');
  const account = await userByPhone(phone, app || 'passenger') || fail(101, 'No user with this phone');
  account.setPassword(String(password));
  await account.save(null, M);
  await sms.save({ used: true }, M);
  return phone;
});

// --- reports and files ---

// A one-page PDF of plain text lines (Helvetica).
function pdf(lines) {
  const esc = s => String(s).replace(/[\\()]/g, c => '\\' + c).replace(/[^\x20-\x7e]/g, '?');
  const text = `BT /F1 12 Tf 50 800 Td 16 TL ${lines.map(l => `(${esc(l)}) '`).join(' ')} ET`;
  const objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
    '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
    `<< /Length ${text.length} >>\nstream\n${text}\nendstream`, '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>'];
  let out = '%PDF-1.4\n';
  const offsets = objs.map((o, i) => { const at = out.length; out += `${i + 1} 0 obj\n${o}\nendobj\n`; return at; });
  const xref = out.length;
  out += `xref\n0 ${objs.length + 1}\n0000000000 65535 f \n${offsets.map(o => `${String(o).padStart(10, '0')} 00000 n \n`).join('')}`;
  return out + `trailer\n<< /Size ${objs.length + 1} /Root 1 0 R >>\nstartxref\n${xref}\n%%EOF\n`;
}

Parse.Cloud.define('getDriverEarningReports', async req => {
  const driver = await driverFor(req, req.params.driverId);
  const year = num(req.params.year, NaN);
  if (!(year > 1999)) fail(141, 'Invalid year');
  const from = new Date(year, 0, 1), to = new Date(year + 1, 0, 1);
  const months = Array.from({ length: 12 }, () => ({ rides: 0, total: 0 }));
  for (const className of ['Corrida', 'CorridaOffline']) {
    const rides = await new Parse.Query(className).equalTo('taxista', driver).equalTo('status', ptr('StatusCorrida', STATUS.Completed))
      .greaterThanOrEqualTo('createdAt', from).lessThan('createdAt', to).limit(10000).find(M);
    rides.forEach(r => { const m = months[r.createdAt.getMonth()]; m.rides++; m.total += num(r.get('total')); });
  }
  const total = round2(months.reduce((s, m) => s + m.total, 0)), count = months.reduce((s, m) => s + m.rides, 0);
  const lines = [`Earnings report ${year}`, `Driver: ${driver.get('nome') || ''} (${driver.id})`, `CPF: ${driver.get('cpf') || ''}`, '',
    ...months.map((m, i) => `${String(i + 1).padStart(2, '0')}/${year}: ${m.rides} rides, ${m.total.toFixed(2)}`), '',
    `Total: ${count} rides, ${total.toFixed(2)}`];
  const file = await new Parse.File(`earnings-${driver.id}-${year}.pdf`, { base64: Buffer.from(pdf(lines), 'latin1').toString('base64') }, 'application/pdf').save(M);
  return { link: file.url(), total, rides: count };
});

Parse.Cloud.define('sendProofOfSignatureToBucket', async req => {
  const { role, encodedFile, fileName, fileExtension, sessionToken } = req.params;
  const session = await new Parse.Query(Parse.Session).equalTo('sessionToken', sessionToken).include('user').first(M);
  if (!session || !session.get('user')) fail(209, 'Invalid session token');
  if (!encodedFile) fail(141, 'encodedFile is empty');
  const file = await new Parse.File(`${fileName || 'signature'}.${fileExtension || 'jpeg'}`, { base64: encodedFile }).save(M);
  const acl = new Parse.ACL();
  acl.setReadAccess(session.get('user').id, true);
  const row = await new Parse.Object('ComprovanteAssinatura', { user: session.get('user'), role, file, ACL: acl }).save(null, M);
  return { id: row.id, url: file.url() };
});

// --- booked (scheduled) races ---

Parse.Cloud.define('getDriverBookedRaces', async req => {
  const driver = await driverFor(req, req.params.driverId);
  const q = new Parse.Query('BookedRace').equalTo('taxista', driver).equalTo('status', 'booked').ascending('whenToCallRaceMs');
  if (req.params.onlyTodayRaces) {
    const day = new Date(); day.setHours(0, 0, 0, 0);
    q.greaterThanOrEqualTo('whenToCallRaceMs', day.getTime()).lessThan('whenToCallRaceMs', day.getTime() + 86400000);
  }
  return q.find(M);
});

async function bookedRaceOfCaller(req) {
  const race = await get('BookedRace', req.params.bookedRaceId);
  const driver = await driverFor(req);
  return { race, driver, mine: (race.get('taxista') || {}).id === driver.id };
}

Parse.Cloud.define('removeDriverFromBookedRace', async req => {
  const { race, mine } = await bookedRaceOfCaller(req);
  if (!mine) fail(119, 'Booked race is not this driver\'s');
  race.unset('taxista');
  return race.save(null, M);
});

// 5503: the race is gone (cancelled or taken); 5504: too early, message = minutes to wait.
Parse.Cloud.define('startBookedRace', async req => {
  const { race, driver, mine } = await bookedRaceOfCaller(req);
  if (!mine || race.get('status') !== 'booked') fail(5503, 'Booked race no longer available');
  const early = num((await appConfig()).get('bookedRaceStartMinutes'), 30) * 60000;
  const wait = race.get('whenToCallRaceMs') - early - Date.now();
  if (wait > 0) fail(5504, String(Math.ceil(wait / 60000)));
  const [client, service, method, city] = ['cliente', 'servico', 'metodoPagamento', 'cidade'].map(k => race.get(k));
  const chat = await new Parse.Object('LogChatCorrida', { chat: [] }).save(null, M);
  const ride = new Parse.Object('Corrida', {
    taxista: driver, cliente: client, servico: service, metodoPagamento: method, cidade: city, chat,
    status: ptr('StatusCorrida', STATUS.Accepted), origem: race.get('originText'), destino: race.get('destinyText'),
    origemGeoPoint: race.get('origemGeoPoint'), destino_coordenadas: race.get('destino_coordenadas'),
    estimatedPrice: String(race.get('estimatedPrice') || ''), bookedRace: race,
  });
  const acl = new Parse.ACL();
  [driver.get('user'), client && (await new Parse.Query('Cliente').get(client.id, M)).get('user')].filter(Boolean).forEach(u => { acl.setReadAccess(u.id, true); acl.setWriteAccess(u.id, true); });
  ride.setACL(acl); chat.setACL(acl);
  await ride.save(null, M);
  await chat.save(null, M);
  await race.save({ status: 'started', race: ride }, M);
  return { success: true, race: { id: ride.id } };
});

// --- triggers on the app's ride saves ---
// Codes: 660 "No credits" (accept with no credits, prepaid collection system), 661 "Not enough
// credits" (taximeter start with no credits), 663 "Ride canceled", 664 "Ride not available".

const statusId = obj => obj && obj.get('status') && obj.get('status').id;
const noCredits = async driverPtr => {
  const driver = driverPtr && await new Parse.Query('Taxista').get(driverPtr.id, M).catch(() => null);
  return driver && (driver.get('sistema_cobranca') || {}).id === CREDIT_SYSTEM && num(driver.get('creditos')) <= 0;
};

Parse.Cloud.beforeSave('Corrida', async req => {
  const ride = req.object, before = req.original;
  if (req.master || !before || statusId(ride) === statusId(before)) return;
  if ([STATUS.CanceledByClient, STATUS.RequestCancelled].includes(statusId(before))) fail(663, 'Ride canceled');
  if (statusId(ride) === STATUS.Accepted && statusId(before) === STATUS.NewRequest) {
    const taken = before.get('taxista'), mine = ride.get('taxista');
    if (taken && mine && taken.id !== mine.id) fail(664, 'Ride not available');
    if (await noCredits(mine)) fail(660, 'No credits');
  }
});

Parse.Cloud.beforeSave('CorridaOffline', async req => {
  if (!req.original && !req.master && await noCredits(req.object.get('taxista'))) fail(661, 'Not enough credits');
  const nsu = req.object.get('nsu');
  if (!req.original && nsu && await new Parse.Query('CorridaOffline').equalTo('nsu', nsu).first(M)) fail(137, 'NSU already used');
});

// Completion debits prepaid credits (CreditLog) and credits pay-in-app earnings (WalletLog).
async function onCompleted(ride) {
  const driver = ride.get('taxista') && await new Parse.Query('Taxista').get(ride.get('taxista').id, M);
  if (!driver) return;
  const total = num(ride.get('total'));
  if ((driver.get('sistema_cobranca') || {}).id === CREDIT_SYSTEM) {
    const config = (await appConfig()).get('creditsConfig') || { tipo: 'fixo', value: 1 };
    const debit = round2(config.tipo === 'percentual' ? total * num(config.value) / 100 : num(config.value));
    const before = num(driver.get('creditos'));
    await driver.save({ creditos: round2(before - debit) }, M);
    const acl = new Parse.ACL();
    acl.setReadAccess(driver.get('user').id, true);
    await new Parse.Object('CreditLog', {
      taxista: driver, ACL: acl, status: ptr('StatusCorrida', STATUS.Completed), [ride.className === 'Corrida' ? 'rideId' : 'rideOfflineId']: ride.id,
      log: { saldoAnterior: before, saldoAtual: round2(before - debit), valorDebitado: debit, config },
    }).save(null, M);
  }
  if (ride.className === 'Corrida' && (ride.get('metodoPagamento') || {}).id === PAY_IN_APP && total > 0) {
    const share = round2(total - num((ride.get('priceDetails') || {}).appFee));
    await new Parse.Object('WalletLog', { taxista: driver, amount: share, type: 'credit', referenceType: 'Ride', rideId: ride.id, description: 'Ride', entryDate: new Date() }).save(null, M);
  }
}

for (const className of ['Corrida', 'CorridaOffline']) {
  Parse.Cloud.afterSave(className, async req => {
    const ride = req.object, now = statusId(ride);
    if (req.master || (req.original && statusId(req.original) === now)) return; // seed and cloud saves
    if (now === STATUS.Completed) await onCompleted(ride);
    // The passenger's cancellation reaches the driver over the relay (the backend's push).
    if (now === STATUS.CanceledByClient && ride.get('taxista')) {
      await relay.publish(`${ride.id}car71Driver`, { type: 'status', rideId: ride.id, status: now });
    }
  });
}
