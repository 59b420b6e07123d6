#!/usr/bin/env bash
# Stand-in for the driver app's backend: stops the server started by start.sh and its PostgreSQL.
set -uo pipefail
cd "$(dirname "$0")"
if [ -f data/server.pid ]; then kill "$(cat data/server.pid)" 2>/dev/null; rm -f data/server.pid; fi
PGDATA=$(cat data/pgdata 2>/dev/null || echo "$PWD/data/pg")
if [ -f "$PGDATA/PG_VERSION" ]; then
  if [ "$(id -u)" = 0 ]; then runuser -u postgres -- /usr/lib/postgresql/15/bin/pg_ctl -D "$PGDATA" -m fast stop
  else /usr/lib/postgresql/15/bin/pg_ctl -D "$PGDATA" -m fast stop; fi
fi
