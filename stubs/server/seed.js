// Stand-in for the driver app's backend: waits for the server, then writes the class permissions
// and the seed rows (fixed objectIds, so running it again resets them to these values).
const cfg = require('./config.json');
const { STATUS, DRIVER_STATUS, PAYMENT, COLLECTION } = require('./ids');

const base = `http://${cfg.host}:${cfg.port}${cfg.mountPath}`;
const H = { 'X-Parse-Application-Id': cfg.appId, 'X-Parse-Master-Key': cfg.masterKey, 'Content-Type': 'application/json' };
const ptr = (className, objectId) => ({ __type: 'Pointer', className, objectId });
const geo = (latitude, longitude) => ({ __type: 'GeoPoint', latitude, longitude });
const date = ms => ({ __type: 'Date', iso: new Date(ms).toISOString() });
const now = Date.now(), DAY = 86400000;

async function rest(method, path, body) {
  const r = await fetch(base + path, { method, headers: H, body: body && JSON.stringify(body) });
  const json = await r.json();
  if (!r.ok) throw new Error(`${method} ${path}: ${JSON.stringify(json)}`);
  return json;
}

// Parse keeps createdAt to itself: rows seeded with a date (ride history, earnings report) get it
// written in the database after the upserts, so each start dates them from now again.
const backdated = [];
async function backdate() {
  const db = new (require('pg').Client)({ host: cfg.host, port: cfg.pgPort, user: 'postgres', database: cfg.database });
  await db.connect();
  for (const [className, objectId, at] of backdated) {
    await db.query(`UPDATE "${className}" SET "createdAt" = $1, "updatedAt" = $1 WHERE "objectId" = $2`, [new Date(at.iso), objectId]);
  }
  await db.end();
}

// Creates the row, or puts it back to these values (fields the row gained since are removed).
async function upsert(className, objectId, { createdAt, ...fields }) {
  if (createdAt) backdated.push([className, objectId, createdAt]);
  const where = encodeURIComponent(JSON.stringify({ objectId }));
  const [row] = (await rest('GET', `/classes/${className}?where=${where}&limit=1`)).results;
  if (!row) return rest('POST', `/classes/${className}`, { objectId, ...fields });
  const { password, ...update } = fields;
  // A user keeps its sessions unless its seed password no longer signs in (a new one revokes them).
  if (password) {
    const login = await fetch(`${base}/login`, { method: 'POST', headers: H, body: JSON.stringify({ username: fields.username, password }) });
    if (!login.ok) update.password = password;
    else await fetch(`${base}/logout`, { method: 'POST', headers: { ...H, 'X-Parse-Session-Token': (await login.json()).sessionToken } });
  }
  const fixed = ['objectId', 'createdAt', 'updatedAt', 'ACL', 'username', 'sessionToken', 'emailVerified', 'authData'];
  Object.keys(row).filter(k => !(k in fields) && !fixed.includes(k)).forEach(k => { update[k] = { __op: 'Delete' }; });
  return rest('PUT', `/classes/${className}/${objectId}`, update);
}

const ops = ['find', 'get', 'count', 'create', 'update', 'delete', 'addField'];
const clp = (read, write) => Object.fromEntries(ops.map(op => [op, ['find', 'get', 'count'].includes(op) ? read : write]));
const PUBLIC = { '*': true }, AUTH = { requiresAuthentication: true }, NONE = {};
const CLASSES = {
  // read before login (splash, sign-up), written by the back office only
  ConfiguracoesApp: clp(PUBLIC, NONE), Cidade: clp(PUBLIC, NONE), MetodosPagamento: clp(PUBLIC, NONE),
  StatusCondutor: clp(PUBLIC, NONE), StatusCorrida: clp(PUBLIC, NONE), sistema_cobranca: clp(PUBLIC, NONE),
  ConfiguracoesPreco: clp(PUBLIC, NONE), Servicos: clp(PUBLIC, NONE), Empresas: clp(PUBLIC, NONE),
  // the signed-in app reads and saves these (rows carry their own ACLs)
  Taxista: clp(AUTH, AUTH), Cliente: clp(AUTH, AUTH), Corrida: clp(AUTH, AUTH), CorridaOffline: clp(AUTH, AUTH),
  LogChatCorrida: clp(AUTH, AUTH), CreditLog: clp(AUTH, NONE), AvaliacaoCorrida: clp(AUTH, AUTH),
  Campaign: clp(AUTH, NONE), Partners: clp(AUTH, NONE), DriverLog: clp(AUTH, AUTH), ComprovanteAssinatura: clp(AUTH, NONE),
  // reached through cloud functions only
  Integracoes: clp(NONE, NONE), SmsCode: clp(NONE, NONE), Bank: clp(NONE, NONE), WalletLog: clp(NONE, NONE),
  BookedRace: clp(NONE, NONE), RideTrack: clp(NONE, NONE),
};
// Columns queried before any row may hold them (PostgreSQL refuses a query on a missing column).
const S = { type: 'String' };
const FIELDS = { SmsCode: { phone: S, code: S, used: { type: 'Boolean' }, expiresAt: { type: 'Date' } }, CorridaOffline: { nsu: S },
  Corrida: { bookedRace: { type: 'Pointer', targetClass: 'BookedRace' } } };

async function waitForServer() {
  for (let i = 0; i < 120; i++) {
    try { if ((await (await fetch(`${base}/health`)).json()).status === 'ok') return; } catch (e) { /* not up yet */ }
    await new Promise(r => setTimeout(r, 500));
  }
  throw new Error(`no answer from ${base}/health`);
}

// Users and their rows
const DRIVER = { user: 'usrDriver1', id: 'drvSeed001', phone: '11987654321', password: 'motorista123' };
const DRIVER2 = { user: 'usrDriver2', id: 'drvSeed002', phone: '11987654322', password: 'motorista123' };
const CLIENT = { user: 'usrClient1', id: 'cliSeed001', phone: '11912345678', password: 'passageiro123' };
const CITY = 'cidSPaulo1', CAR = 'srvCarro01', MOTO = 'srvMoto001', DELIVERY = 'srvEntreg1';
const rw = (...users) => Object.fromEntries(users.map(u => [u, { read: true, write: true }]));
const ro = (...users) => Object.fromEntries(users.map(u => [u, { read: true }]));
const rideAcl = rw(DRIVER.user, CLIENT.user);
// Parse allows one GeoPoint per class: destinations are [lat, lng] arrays (as Taxista.destino_corrida_atual).
const origin = geo(-23.5653, -46.6515), destination = [-23.5534, -46.6577];

const rate = (horario, preco_base, preco_km, minutos, minimo, preco_max, tipo) =>
  ({ horario, preco_base, preco_km, minutos, minimo, preco_max, precoKmLongaCorrida: preco_km * 0.8, tipo });
const price = (extra) => ({ padrao: false, habilitar_bandeiras: true, bandeira2_fds: false, mototaximetro_ativo: true,
  valor_fixo: false, valor_parada: 2, taxa_fixa: 0, percentual_app: 15, ...extra });

const driverRow = (d, nome, cpf, collection, creditos) => ({
  user: ptr('_User', d.user), nome, celular: d.phone, email: `${d.id}@example.com`, cpf, rg: cpf.slice(0, 9),
  cidade: ptr('Cidade', CITY), status_condutor: ptr('StatusCondutor', DRIVER_STATUS.Offline),
  sistema_cobranca: ptr('sistema_cobranca', collection), creditos, ativo: true, lixeira: false,
  block: { isBlocked: false, isBlockedUntil: 0, showDialogOfBlock: false }, terms: { privacy: true, use: true },
  placa: 'ABC1D23', modeloMoto: 'Onix', ano: 2020, cor_carro: 'Prata', renavam: `0${cpf.slice(0, 10)}`, numero_alvara: 'ALV-2020-001',
  gender: '1', nascimento: date(Date.UTC(1985, 3, 12)), availableServices: [CAR, MOTO], servicos_prestados: [CAR],
  paymentMethods: { money: true, creditMachine: true, debitMachine: true, voucher: false, payInApp: true, pix: true },
  pixKey: cpf, localizacao: geo(-23.5610, -46.6560), avaliacao: { averageDriver: 4.8 }, description: 'Motorista desde 2015.',
  bank_accounts: [{ number: '12345', digit: '6', branch: '1234', branchDigit: '5', bankId: '341', bankName: '341 - Itaú Unibanco', type: 'corrente', variation: '' }],
  ACL: rw(d.user),
});

const configObject = {
  taximetroDisponivel: true, exibirPrecoAntes: true, exibirDestinoAntes: true, isExibirCancelarNovaCorrida: true,
  mensagemRegistroCondutor: 'Seu cadastro está em análise. Avisaremos quando for aprovado.',
  documents: [{ key: 'cnh', title: 'cnh' }, { key: 'documento', title: 'documento' }],
  showScheduleSession: true, showIncomeReport: true, showPerformanceSession: true, showPartnerSession: true,
  showSpecificDestination: true, showSpotLight: false, needReceiverInfo: true, needSignatureDelivery: true,
  showAddWaypointOnlineRide: true, showAddWaypointOnTaximeter: true, showPriceByKM: true, showPassengerName: true,
  referrerIsEnabled: true, solicitar_genero: true, enableIdentityCard: true, enableVehicleRegistration: true, showCompanyOnRegister: true,
  boardingFee: { active: true, value: 1.5, time: 5 }, termLink: { privacy: { id: 'privacy-v1', link: `http://${cfg.host}:${cfg.port}/public/web/terms.html#privacy` }, use: { id: 'use-v1', link: `http://${cfg.host}:${cfg.port}/public/web/terms.html` } },
  remoteLog: { active: false, enableFor: [], enableForAll: false },
  contactInfo: { email: 'suporte@example.com', phoneNumber: '1130000000', isWhatsapp: true },
  reportIncidentMessage: 'Em caso de incidente, ligue 190 e avise o suporte pelo contato do app.',
};

const rows = () => [
  ...Object.entries(DRIVER_STATUS).map(([nome, id]) => ['StatusCondutor', id, { nome }]),
  ...Object.entries(STATUS).map(([nome, id]) => ['StatusCorrida', id, { nome, local: ['LocalStarted', 'ConfirmPriceLocal'].includes(nome) }]),
  ['sistema_cobranca', COLLECTION.credits, { nome: 'Créditos pré-pagos', tipo: 'creditos' }],
  ['sistema_cobranca', COLLECTION.wallet, { nome: 'Pagamento no app', tipo: 'carteira' }],
  ['sistema_cobranca', COLLECTION.walletSplit, { nome: 'Pagamento no app com divisão', tipo: 'split' }],
  ...Object.entries(PAYMENT).map(([key, id]) => ['MetodosPagamento', id, { nome: key, key, status: true }]),
  ['Servicos', CAR, { nome: 'Carro', tipo: 1, veiculo: 'car', status: true }],
  ['Servicos', MOTO, { nome: 'Moto', tipo: 2, veiculo: 'moto', status: true }],
  ['Servicos', DELIVERY, { nome: 'Entrega', tipo: 3, veiculo: 'moto', status: true }],
  ['ConfiguracoesPreco', 'prcPadrao1', price({ padrao: true, nome: 'Carro', bandeira1Obj: rate(6, 5, 2.2, 0.35, 9, 300, 1), bandeira2Obj: rate(20, 6, 2.6, 0.45, 11, 350, 2) })],
  ['ConfiguracoesPreco', 'prcMoto001', price({ nome: 'Moto', bandeira1Obj: rate(6, 3, 1.5, 0.2, 6, 150, 1), bandeira2Obj: rate(20, 3.5, 1.8, 0.25, 7, 180, 2) })],
  ['ConfiguracoesPreco', 'prcOffln01', price({ nome: 'Taxímetro carro', bandeira1Obj: rate(6, 4.5, 2.5, 0.4, 8, 300, 1), bandeira2Obj: rate(20, 5.5, 3, 0.5, 10, 350, 2) })],
  ['ConfiguracoesPreco', 'prcManual1', price({ nome: 'Entrega (preço manual)', mototaximetro_ativo: false, bandeira1Obj: rate(0, 5, 1.5, 0, 8, 100, 1) })],
  ['Cidade', CITY, {
    nome: 'São Paulo', searchName: 'são paulo sao paulo', estado: 'SP', status: true, localizacao: geo(-23.5505, -46.6333),
    servicos: [{ idServico: CAR, idPreco: 'prcPadrao1', idPrecoOffline: 'prcOffln01' }, { idServico: MOTO, idPreco: 'prcMoto001', idPrecoOffline: '' },
      { idServico: DELIVERY, idPreco: 'prcMoto001', idPrecoOffline: 'prcManual1' }],
    paymentMethods: [PAYMENT.money, PAYMENT.creditMachine, PAYMENT.debitMachine, PAYMENT.payInApp, PAYMENT.pix],
    configsDriver: { isTaximeterAvailable: true, showDriversOnline: true }, configGeneral: { disparo_segunda_corrida: true },
  }],
  ['Cidade', 'cidCampin1', { nome: 'Campinas', searchName: 'campinas', estado: 'SP', status: true, localizacao: geo(-22.9056, -47.0608),
    servicos: [{ idServico: CAR, idPreco: 'prcPadrao1', idPrecoOffline: 'prcOffln01' }], paymentMethods: [PAYMENT.money, PAYMENT.pix] }],
  ['Empresas', 'empSeed001', { nome: 'Cooperativa Central', status: true, cidade: ptr('Cidade', CITY) }],
  ['Empresas', 'empSeed002', { nome: 'Transportes Ipê Amarelo', status: true, cidade: ptr('Cidade', CITY) }],
  ['ConfiguracoesApp', 'cfgApp0001', {
    telefoneContato: '1130000000', driverDocuments: ['cnh', 'documento'], isOpcaoEditarPreco: false, exibirPrecoAntes: true,
    exibirDestinoAntes: true, isEsconderMetodoPagamento: false, isEsconderCancelarCorrida: false, isEsconderChat: false,
    matrixMode: 'google', timeAccept: 20000, updateIntervaloOcioso: 420000, updateIntervaloPadrao: 180000, updateIntervaloTempoReal: 12000,
    ridePreferenceCountLimit: 2, creditsService: true, corridaLongaDistancia: 30, raio_busca: 5, forceOfflineRideDestiny: false,
    disablePaymentMethods: [], realTime: { active: true, url: `ws://${cfg.host}:${cfg.port}${cfg.realtimePath}` },
    updateApp: { driver: { version: 278, type: 'reminder' } }, disparo_segunda_corrida: true, showReasonOfCancel: true,
    showQRCODEOfflineRide: true, skipRidePrice: false, removeDecimalsFormat: false,
    socialNetworks: { facebook: 'https://facebook.example/rideapp', instagram: 'https://instagram.example/rideapp' },
    searchApi: { driverConfig: { api: 'GOOGLE', token: 'local-stand-in', type: 'AUTOCOMPLETE' } },
    config: configObject, payApp: { splitEnabled: true, walletEnabled: true, splitGeneral: false, player: 'stripe', gateway: 'stripe', withdrawFee: 3.5 },
    creditsConfig: { tipo: 'fixo', value: 1.5 }, bookedRaceStartMinutes: 30,
  }],
  ['Integracoes', 'intDriver1', {
    pacote: 'com.example.rideapp', hashkeys: [], smsAPI: { active: true }, numberMaskingApi: false,
    integrations: { facebook: { facebookApiKey: '000000000000000' } },
    countriesPresent: [{ locale: 'pt-BR', countryIso2Code: 'BR', countryIso3Code: 'BRA', phoneCode: '\ud83c\udde7\ud83c\uddf7 +55', maskPhone: '(##)#####-####',
      maskIndividualTaxpayer: '###.###.###-##', maskBusinessTaxpayer: '##.###.###/####-##', currency: 'R$', maskVehiclePlate: ['###-####', '#######'],
      vehiclePlateValidationRegex: '^[A-Z]{3}[0-9]{1}[A-Z]{1}[0-9]{2}$|^[A-Z]{3}[0-9]{4}$', disableValidator: false }],
  }],
  ...[['001', 'Banco do Brasil'], ['033', 'Santander'], ['104', 'Caixa Econômica Federal'], ['237', 'Bradesco'], ['260', 'Nu Pagamentos'], ['341', 'Itaú Unibanco']]
    .map(([number, name]) => ['Bank', `bank${number}`, { number, name }]),
  ['_User', DRIVER.user, { username: DRIVER.phone, password: DRIVER.password, email: `${DRIVER.id}@example.com` }],
  ['_User', DRIVER2.user, { username: DRIVER2.phone, password: DRIVER2.password, email: `${DRIVER2.id}@example.com` }],
  ['_User', CLIENT.user, { username: `${CLIENT.phone}_5d3f2c1a-7b7e-4c43-9a51-3f1c2b9e0a11`, password: CLIENT.password }],
  ['Taxista', DRIVER.id, { ...driverRow(DRIVER, 'Carlos Motorista', '52998224725', COLLECTION.credits, 25), createdAt: date(now - 2 * 365 * DAY) }],
  ['Taxista', DRIVER2.id, driverRow(DRIVER2, 'Beatriz Condutora', '39053344705', COLLECTION.wallet, 0)],
  ['Cliente', CLIENT.id, { user: ptr('_User', CLIENT.user), nome: 'Ana Passageira', cpf: '11144477735', email: 'ana@example.com',
    celular: CLIENT.phone, cidade: ptr('Cidade', CITY), gender: '2', creditos: 0, debito: 0, ACL: { ...rw(CLIENT.user), ...ro(DRIVER.user) } }],
  // a pending ride request offered to the driver, with its chat
  ['LogChatCorrida', 'chatReq001', { chat: [{ messageId: 'seed-msg-1', mensagem: 'Estou na portaria principal.', hasMediaFile: false, time: now }], ACL: rideAcl }],
  ['Corrida', 'rideReq001', {
    status: ptr('StatusCorrida', STATUS.NewRequest), cliente: ptr('Cliente', CLIENT.id), servico: ptr('Servicos', CAR),
    metodoPagamento: ptr('MetodosPagamento', PAYMENT.money), cidade: ptr('Cidade', CITY), chat: ptr('LogChatCorrida', 'chatReq001'),
    origem: 'Av. Paulista, 1000 - Bela Vista', origemGeoPoint: origin, destino: 'Rua Augusta, 500 - Consolação',
    destino_coordenadas: destination, estimatedPrice: '18.90', distancia: 2100, duracao: 480, ACL: rideAcl,
  }],
  // finished rides (history: today, the days before, a year before; earnings report)
  ...[['rideDone01', 24.5, PAYMENT.money, now], ['rideDone02', 31.2, PAYMENT.payInApp, now - 2 * DAY], ['rideDone03', 15.8, PAYMENT.pix, now - 3 * DAY],
    ['rideDone04', 40, PAYMENT.money, new Date(new Date(now).getFullYear() - 1, 5, 15, 10).getTime()]].map(([id, total, method, at]) => ['Corrida', id, {
    status: ptr('StatusCorrida', STATUS.Completed), taxista: ptr('Taxista', DRIVER.id), cliente: ptr('Cliente', CLIENT.id),
    servico: ptr('Servicos', CAR), metodoPagamento: ptr('MetodosPagamento', method), cidade: ptr('Cidade', CITY),
    origem: 'Av. Paulista, 1000 - Bela Vista', origemGeoPoint: origin, destino: 'Rua Augusta, 500 - Consolação', destino_coordenadas: destination,
    estimatedPrice: String(total), total, distancia: 2400, duracao: 600, ACL: rideAcl, createdAt: date(at),
  }]),
  ['CorridaOffline', 'taxiDone01', {
    status: ptr('StatusCorrida', STATUS.Completed), taxista: ptr('Taxista', DRIVER.id), servico: ptr('Servicos', CAR),
    metodoPagamento: ptr('MetodosPagamento', PAYMENT.money), cidade: ptr('Cidade', CITY), city: 'São Paulo', estado: 'SP',
    origem: 'Praça da Sé', origemGeoPoint: geo(-23.5503, -46.6340), destino: 'Liberdade', destino_coordenadas: [-23.5587, -46.6350],
    estimatedPrice: '12.00', total: 12.4, distancia: 1300, duracao: 420, nsu: 'SEED000001', ACL: rw(DRIVER.user), createdAt: date(now),
  }],
  // booked races: one startable now, one later today, one tomorrow
  ...[['bookRace01', now + 10 * 60000], ['bookRace02', now + 3 * 3600000], ['bookRace03', now + DAY]].map(([id, when]) => ['BookedRace', id, {
    status: 'booked', taxista: ptr('Taxista', DRIVER.id), cliente: ptr('Cliente', CLIENT.id), servico: ptr('Servicos', CAR),
    metodoPagamento: ptr('MetodosPagamento', PAYMENT.money), cidade: ptr('Cidade', CITY), whenToCallRaceMs: when,
    originText: 'Aeroporto de Congonhas', destinyText: 'Av. Paulista, 1000 - Bela Vista', origemGeoPoint: geo(-23.6273, -46.6566),
    destino_coordenadas: [origin.latitude, origin.longitude], estimatedPrice: 42.5,
  }]),
  ['Campaign', 'campSeed01', { name: 'Meta de corridas do mês', description: 'Complete 20 corridas no mês.', reward: 'R$ 100,00',
    startDate: date(now - 7 * DAY), endDate: date(now + 23 * DAY), criteria: { byRaceQuantityRank: { goal: 20 } }, city: ptr('Cidade', CITY), active: true }],
  ['Campaign', 'campSeed02', { name: 'Semana sem taxa', description: 'Isenção de débito para quem completou 10 corridas.', reward: 'Isenção de débito',
    startDate: date(now - 40 * DAY), endDate: date(now - 10 * DAY), criteria: { debitExemption: { goal: 10 } }, city: ptr('Cidade', CITY), active: false }],
  ['CreditLog', 'credLog001', { taxista: ptr('Taxista', DRIVER.id), status: ptr('StatusCorrida', STATUS.Completed), rideId: 'rideDone01',
    log: { saldoAnterior: 26.5, saldoAtual: 25, valorDebitado: 1.5, config: { tipo: 'fixo', value: 1.5 } }, ACL: ro(DRIVER.user) }],
  ['CreditLog', 'credLog002', { taxista: ptr('Taxista', DRIVER.id), status: ptr('StatusCorrida', STATUS.CanceledByClient), rideOfflineId: 'taxiDone01',
    log: { saldoAnterior: 25, saldoAtual: 25, valorDebitado: 0, config: { tipo: 'fixo', value: 1.5 } }, ACL: ro(DRIVER.user) }],
  ...[[DRIVER, 'walLog0011', 26.52, 'credit', 'Ride', 20], [DRIVER, 'walLog0012', -10, 'debit', 'Transfer', 10], [DRIVER, 'walLog0013', 18.4, 'credit', 'Ride', 2],
    [DRIVER2, 'walLog0021', 55, 'credit', 'Ride', 5], [DRIVER2, 'walLog0022', -3.5, 'debit', 'Fee', 4]].map(([d, id, amount, type, referenceType, daysAgo]) =>
    ['WalletLog', id, { taxista: ptr('Taxista', d.id), amount, type, referenceType, description: referenceType, entryDate: date(now - daysAgo * DAY) }]),
  // a working session's log (DriverLogRepository.syncLogs) for the performance screen
  ['DriverLog', 'drvLog0001', { taxista: ptr('Taxista', DRIVER.id), earnings: 24.5, ACL: rw(DRIVER.user), entries: [
    { status: 'ACCEPTED', rideIds: ['rideDone01'], requestId: 'rideDone01', price: 24.5, createdAt: now - 7200000 },
    { status: 'FINISHED', rideIds: ['rideDone01'], paymentValue: 24.5, createdAt: now - 5400000 },
    { status: 'REJECTED', rideIds: ['rideReq001'], requestId: 'rideReq001', price: 18.9, createdAt: now - 3600000 }] }],
  ...[['rateSeed01', 5, 'Motorista muito educado.'], ['rateSeed02', 4, 'Carro limpo, chegou rápido.'], ['rateSeed03', 5, 'Ótima conversa.']].map(([id, stars, text]) =>
    ['AvaliacaoCorrida', id, { taxista: ptr('Taxista', DRIVER.id), corrida: ptr('Corrida', 'rideDone01'), comentarios_passageiro: text,
      avaliacao_passageiro_mototaxista: stars, ACL: ro(DRIVER.user) }]),
  ['Partners', 'partSeed01', { name: 'Auto Center Paulista', phone: '1133334444', address: 'Rua Vergueiro, 200', description: '10% de desconto na revisão.',
    city: ptr('Cidade', CITY), trash: false }],
];

async function main() {
  await waitForServer();
  const schemas = Object.fromEntries((await rest('GET', '/schemas')).results.map(s => [s.className, s.fields]));
  for (const [className, classLevelPermissions] of Object.entries(CLASSES)) {
    const have = schemas[className];
    const fields = Object.fromEntries(Object.entries(FIELDS[className] || {}).filter(([k]) => !(have || {})[k]));
    await rest(have ? 'PUT' : 'POST', `/schemas/${className}`, { className, classLevelPermissions, fields });
  }
  for (const [className, id, fields] of rows()) await upsert(className, id, fields);
  await backdate();
  // The wallet's entries are the seed's alone: those that withdrawals and rides added go.
  const keep = rows().filter(([className]) => className === 'WalletLog').map(([, id]) => id);
  const added = await rest('GET', `/classes/WalletLog?where=${encodeURIComponent(JSON.stringify({ objectId: { $nin: keep } }))}&limit=1000`);
  for (const row of added.results) await rest('DELETE', `/classes/WalletLog/${row.objectId}`);
  console.log(`seeded ${rows().length} rows in ${base}`);
}

main().catch(e => { console.error(e.message); process.exit(1); });
