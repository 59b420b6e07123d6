// Stand-in for the driver app's backend: parse-server on the local PostgreSQL, cloud code,
// LiveQuery for LogChatCorrida, the real-time relay and the static pages, all on one port of
// 127.0.0.1 (settings in config.json).
const fs = require('fs');
const path = require('path');
const dataDir = path.join(__dirname, 'data');
fs.mkdirSync(dataDir, { recursive: true });
process.chdir(dataDir); // parse-server's logs and the files adapter's files go under the working directory

const http = require('http');
const express = require('express');
const { WebSocketServer } = require('ws');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');
const relay = require('./relay');
const cfg = require('./config.json');

const serverURL = `http://${cfg.host}:${cfg.port}${cfg.mountPath}`;
const upgrades = {}; // path prefix -> WebSocketServer, so LiveQuery and the relay share the port

// LiveQuery's socket server, attached through the upgrade dispatcher below instead of taking
// every upgrade of the HTTP server for itself.
class LiveQuerySockets {
  constructor(options) { this.options = options; }
  start() {
    const wss = new WebSocketServer({ noServer: true });
    wss.on('connection', ws => this.onConnection(ws));
    wss.on('error', e => this.onError(e));
    upgrades[''] = wss;
  }
  close() {}
}

async function main() {
  const api = new ParseServer({
    appId: cfg.appId,
    clientKey: cfg.clientKey,
    masterKey: cfg.masterKey,
    serverURL,
    publicServerURL: serverURL,
    databaseURI: `postgres://postgres@127.0.0.1:${cfg.pgPort}/${cfg.database}`,
    cloud: path.join(__dirname, 'cloud', 'main.js'),
    filesAdapter: new FSFilesAdapter(),
    allowClientClassCreation: true,
    allowCustomObjectId: true,
    liveQuery: { classNames: ['LogChatCorrida'] },
    // The e-mail sender is a stand-in too: nothing is sent; each password reset link is appended to
    // data/mail.log ("<e-mail> <link>"), where a run reads it.
    appName: 'rideapp',
    emailAdapter: {
      sendPasswordResetEmail: ({ link, user }) => fs.appendFileSync(path.join(dataDir, 'mail.log'), `${user.get('email')} ${link}\n`),
      sendVerificationEmail: () => {},
      sendMail: () => {},
    },
    logLevel: 'warn',
  });
  await api.start();

  const app = express();
  app.get(['/public/web/justification-cancel.html', '/public/web/password-reset.html'], (req, res) => {
    // The pages call the REST API, so they need the application id and key.
    const page = fs.readFileSync(path.join(__dirname, req.path.slice(1)), 'utf8');
    res.type('html').send(page.replace('%APP_ID%', cfg.appId).replace('%CLIENT_KEY%', cfg.clientKey).replace('%MOUNT%', cfg.mountPath));
  });
  app.use('/public', express.static(path.join(__dirname, 'public')));
  app.use(cfg.mountPath, api.app);

  const server = http.createServer(app);
  upgrades[cfg.realtimePath] = relay.create();
  await ParseServer.createLiveQueryServer(server, { wssAdapter: LiveQuerySockets });
  server.on('upgrade', (req, socket, head) => {
    const wss = req.url.startsWith(cfg.realtimePath) ? upgrades[cfg.realtimePath] : upgrades[''];
    wss.handleUpgrade(req, socket, head, ws => wss.emit('connection', ws, req));
  });
  server.listen(cfg.port, cfg.host, () => console.log(`backend stand-in on ${serverURL}`));
}

main().catch(e => { console.error(e); process.exit(1); });
