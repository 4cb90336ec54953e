#!/bin/bash
# Developer tool: runs aapt over src/main/res and the libraries' rewritten res (from the last `mvn -B compile`) into a
# temporary folder and prints aapt's errors. With `-o FILE` it copies the R.txt made (which id each resource got).
cd "$(dirname "$0")/../.."
OUT=$(mktemp -d); trap 'rm -rf $OUT' EXIT
LIBS=(); for d in build/app/target/lib-res/*/; do LIBS+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${LIBS[@]}" -J $OUT -F $OUT/r.ap_ --output-text-symbols $OUT || { echo "aapt: failed"; exit 1; }
echo "aapt: ok"
[ "$1" = "-o" ] && cp $OUT/R.txt "$2"
exit 0
