// Loads the sample AppXML rows and their files (data/) into the stand-in Parse backend.
// Idempotent: files are re-uploaded under the same names and old AppXML rows are deleted first.
const fs = require('fs');
const path = require('path');

const serverURL = (process.env.PARSE_SERVER_URL || 'http://127.0.0.1:1337/parse').replace(/\/$/, '');
const appId = process.env.PARSE_APP_ID || 'glamer';
const masterKey = process.env.PARSE_MASTER_KEY || 'glamer-master-key';
const filesBase = serverURL + '/files/' + appId + '/';
const dataDir = path.join(__dirname, 'data');

// refCode -> JSON file read by the app for it
const rows = {
    528: 'home.json',            // MainActivity: promo packages
    601: 'hearts_pack.json',     // hearts_pack, framesType 4 (SubCategoryBannerActivity)
    602: 'tradition_pack.json',  // tradition_pack, framesType 1 (SubCategoryBannerFrameActivity)
    201: 'sticker_categories.json', // Edit_Image: sticker categories
    301: 'moustache_pack.json',  // category id 301
    302: 'glasses_pack.json',    // category id 302
};

const headers = { 'X-Parse-Application-Id': appId, 'X-Parse-Master-Key': masterKey };

async function call(method, url, body, type) {
    const res = await fetch(serverURL + url, {
        method: method,
        headers: Object.assign({ 'Content-Type': type || 'application/json' }, headers),
        body: body,
    });
    const text = await res.text();
    if (!res.ok) {
        throw new Error(method + ' ' + url + ': ' + res.status + ' ' + text);
    }
    return JSON.parse(text);
}

async function main() {
    for (const name of fs.readdirSync(dataDir).sort()) {
        let body = fs.readFileSync(path.join(dataDir, name));
        let type = 'image/png';
        if (name.endsWith('.json')) {
            body = body.toString('utf8').split('${FILES}').join(filesBase);
            type = 'application/json';
        }
        const file = await call('POST', '/files/' + name, body, type);
        console.log('file ' + file.url);
    }
    const old = await call('GET', '/classes/AppXML?limit=1000&keys=objectId');
    for (const row of old.results) {
        await call('DELETE', '/classes/AppXML/' + row.objectId);
    }
    for (const refCode of Object.keys(rows)) {
        await call('POST', '/classes/AppXML', JSON.stringify({
            refCode: Number(refCode),
            jsonFile: { __type: 'File', name: rows[refCode] },
            jsonChangeTag: '1',
        }));
        console.log('AppXML refCode ' + refCode + ' -> ' + rows[refCode]);
    }
}

main().catch((e) => { console.error(e.message); process.exit(1); });
