// Stand-in for the driver app's backend: the SMS sender. Nothing is sent; this prints the latest
// unused code stored for a phone by the requestSmsCode function.   node sms-code.js <phone>
const cfg = require('./config.json');
const phone = String(process.argv[2] || '').replace(/\D/g, '');
if (!phone) { console.error('usage: node sms-code.js <phone>'); process.exit(2); }
const where = encodeURIComponent(JSON.stringify({ phone, used: false }));
fetch(`http://${cfg.host}:${cfg.port}${cfg.mountPath}/classes/SmsCode?where=${where}&order=-createdAt&limit=1`, {
  headers: { 'X-Parse-Application-Id': cfg.appId, 'X-Parse-Master-Key': cfg.masterKey },
}).then(r => r.json()).then(({ results }) => {
  if (!results || !results.length) { console.error(`no code for ${phone}`); process.exit(1); }
  console.log(results[0].code);
});
