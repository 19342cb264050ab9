#!/usr/bin/env bash
# Starts MobileZip (MainMidlet) in MicroEmulator's window, or with --headless without one.
# Java options go on: ./mobilezip.sh [--headless] [-Dmobilezip.fs=DIR] [-Dmobilezip.root=c/docs]
#   [-Dmicroedition.locale=de-DE]
set -e
cd "$(dirname "$0")"
main=org.microemu.app.Main
if [ "$1" = "--headless" ]; then
    main=org.microemu.app.Headless
    shift
fi
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java "$@" -cp "target/classes:$(cat target/classpath.txt)" $main --usesystemclassloader \
    --impl com.siemens.mp.io.file.SiemensFileSystem --propertiesjad MobileZip.jad net.sysarel.zip4me.MainMidlet
