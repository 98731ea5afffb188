#!/bin/sh
# Starts the stand-in Parse backend (PostgreSQL 15 + Parse Server on http://127.0.0.1:1337/parse)
# and loads the sample AppXML data. Safe to run again.
set -e
cd "$(dirname "$0")"
URL=${PARSE_SERVER_URL:-http://127.0.0.1:1337/parse}

pg_ctlcluster 15 main start 2>/dev/null || pg_ctlcluster 15 main status >/dev/null
runuser -u postgres -- psql -qtAc "SELECT 1 FROM pg_roles WHERE rolname='glamer'" | grep -q 1 ||
    runuser -u postgres -- psql -qc "CREATE ROLE glamer LOGIN PASSWORD 'glamer'"
runuser -u postgres -- psql -qtAc "SELECT 1 FROM pg_database WHERE datname='glamer'" | grep -q 1 ||
    runuser -u postgres -- psql -qc "CREATE DATABASE glamer OWNER glamer"

[ -d node_modules ] || npm ci --no-audit --no-fund

mkdir -p run
if ! { [ -f run/server.pid ] && kill -0 "$(cat run/server.pid)" 2>/dev/null; }; then
    nohup node index.js >run/server.log 2>&1 &
    echo $! >run/server.pid
fi

i=0
until curl -sf "$URL/health" >/dev/null; do
    i=$((i + 1))
    if [ $i -gt 60 ]; then echo "parse-server did not start, see run/server.log" >&2; exit 1; fi
    sleep 1
done

node seed.js
echo "parse-server ready"
