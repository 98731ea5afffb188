// Stand-in for the app's Parse backend (class AppXML rows and their JSON/PNG files), started
// from stubs/parse-server/start.sh: Parse Server 9.10.0 on express, PostgreSQL, files on disk.
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const port = Number(process.env.PORT || 1337);
const serverURL = process.env.PARSE_SERVER_URL || 'http://127.0.0.1:' + port + '/parse';

async function main() {
    const server = new ParseServer({
        appId: process.env.PARSE_APP_ID || 'glamer',
        clientKey: process.env.PARSE_CLIENT_KEY || 'glamer-client-key',
        masterKey: process.env.PARSE_MASTER_KEY || 'glamer-master-key',
        databaseURI: process.env.DATABASE_URI || 'postgres://glamer:glamer@127.0.0.1:5432/glamer',
        serverURL: serverURL,
        filesAdapter: new FSFilesAdapter(), // writes under ./files
        preserveFileName: true,
    });
    await server.start();
    const app = express();
    app.use('/parse', server.app);
    app.listen(port, '127.0.0.1', () => console.log('parse-server running at ' + serverURL));
}

main().catch((e) => { console.error(e); process.exit(1); });
