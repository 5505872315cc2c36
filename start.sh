#!/usr/bin/env bash
# Starts the program: the stand-in backend comes up, and the app is started in Robolectric from
# SplashActivity; each screen's texts and a PNG of it are written to target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
exec ./build.sh -Dtest=host.AppHost -Dsurefire.failIfNoSpecifiedTests=false "$@"
