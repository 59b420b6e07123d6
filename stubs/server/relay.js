// Stand-in for the driver app's backend: the real-time relay that services.realTime.RealTimeManager
// talks to (WebSocket at config.realtimePath, JSON text frames).
//
// client -> server: {"type":"session",...}                 answered {"type":"session","ok":true}
//                   {"type":"subscribe","channel":C}        {"type":"unsubscribe","channel":C}
//                   {"type":"publish","routingKey":K,"payload":{...}}
// server -> client: {"type":"message","routingKey":K,"channel":C,"payload":{...}}
//
// Routing rule: a publish with routing key K reaches every other socket subscribed to channel K.
// A key "<id>car71Driver" (the passenger side's key for a driver) also reaches channel
// "<driverId>-car71", where driverId is the taxista of the Corrida whose objectId or chat is <id>.
// Each socket gets a publish once. Keys the app sends: "<rideId>car71" (status, location,
// ride_accepted) and "<chatId>car71Client" (chat); channels it joins: "<driverId>-car71",
// "<chatId>car71Driver", "status-<rideId>car71".
const { WebSocketServer } = require('ws');

const channels = new Map(); // channel -> Set of sockets

async function driverChannelFor(key) {
  const m = /^(.+)car71Driver$/.exec(key);
  if (!m) return null;
  const Parse = global.Parse;
  const byId = new Parse.Query('Corrida').equalTo('objectId', m[1]);
  const byChat = new Parse.Query('Corrida').equalTo('chat', Object.assign(new Parse.Object('LogChatCorrida'), { id: m[1] }));
  const ride = await Parse.Query.or(byId, byChat).first({ useMasterKey: true });
  const driver = ride && ride.get('taxista');
  return driver ? `${driver.id}-car71` : null;
}

async function publish(routingKey, payload, from) {
  const targets = [routingKey, await driverChannelFor(routingKey).catch(() => null)].filter(Boolean);
  const sent = new Set(from ? [from] : []);
  for (const channel of targets) {
    for (const ws of channels.get(channel) || []) {
      if (sent.has(ws)) continue;
      sent.add(ws);
      ws.send(JSON.stringify({ type: 'message', routingKey, channel, payload }));
    }
  }
  return sent.size - (from ? 1 : 0);
}

function leave(ws, channel) {
  const set = channels.get(channel);
  if (set && set.delete(ws) && set.size === 0) channels.delete(channel);
}

function create() {
  const wss = new WebSocketServer({ noServer: true });
  wss.on('connection', ws => {
    const mine = new Set();
    ws.on('message', async raw => {
      let msg;
      try { msg = JSON.parse(raw.toString()); } catch (e) { return ws.send(JSON.stringify({ type: 'error', message: 'invalid JSON' })); }
      if (msg.type === 'session') ws.send(JSON.stringify({ type: 'session', ok: true }));
      else if (msg.type === 'subscribe' && msg.channel) {
        if (!channels.has(msg.channel)) channels.set(msg.channel, new Set());
        channels.get(msg.channel).add(ws);
        mine.add(msg.channel);
      } else if (msg.type === 'unsubscribe' && msg.channel) { leave(ws, msg.channel); mine.delete(msg.channel); }
      else if (msg.type === 'publish' && msg.routingKey) await publish(msg.routingKey, msg.payload || {}, ws);
      else ws.send(JSON.stringify({ type: 'error', message: `unknown message type ${msg.type}` }));
    });
    ws.on('close', () => mine.forEach(c => leave(ws, c)));
  });
  return wss;
}

module.exports = { create, publish };
