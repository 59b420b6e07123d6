#!/usr/bin/env bash
# Stand-in for the driver app's backend: starts PostgreSQL 15 (cluster in data/pg), parse-server
# with the cloud code, LiveQuery and the real-time relay (node server.js, pid in data/server.pid,
# log in data/server.log), waits for /parse/health and loads the seed data. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")"
conf() { node -p "require('./config.json').$1"; }
PGPORT=$(conf pgPort); DB=$(conf database); PGBIN=/usr/lib/postgresql/15/bin
as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
mkdir -p data
PGDATA=$PWD/data/pg
# The postgres user must reach the cluster's folder; under a private checkout use its own home.
if [ "$(id -u)" = 0 ] && ! runuser -u postgres -- test -x "$PWD/data"; then PGDATA=/var/lib/postgresql/15/rideapp-stand-in; fi
echo "$PGDATA" >data/pgdata
mkdir -p "$PGDATA"
if [ ! -f "$PGDATA/PG_VERSION" ]; then
  [ "$(id -u)" = 0 ] && chown postgres: "$PGDATA"
  as_pg "$PGBIN/initdb" -D "$PGDATA" -U postgres -A trust >/dev/null
fi
if ! as_pg "$PGBIN/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
  as_pg "$PGBIN/pg_ctl" -D "$PGDATA" -l "$PGDATA/server.log" -w \
    -o "-c listen_addresses=127.0.0.1 -p $PGPORT -k $PGDATA" start >/dev/null
fi
psql() { PGOPTIONS="-c client_min_messages=warning" command psql -h 127.0.0.1 -p "$PGPORT" -U postgres -qtA "$@"; }
[ "$(psql -c "SELECT 1 FROM pg_database WHERE datname='$DB'")" = 1 ] || psql -c "CREATE DATABASE $DB"
psql -d "$DB" -c "CREATE EXTENSION IF NOT EXISTS postgis" >/dev/null
[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund --loglevel=error
if ! { [ -f data/server.pid ] && kill -0 "$(cat data/server.pid)" 2>/dev/null; }; then
  nohup node server.js >data/server.log 2>&1 &
  echo $! >data/server.pid
fi
node seed.js || { tail -n 30 data/server.log; exit 1; }
