#!/bin/bash
# Compiles the Kotlin files of KTLIST against the Java files of JAVALIST (read for their symbols)
# and class path CP into OUT/kt-classes, dropping the files with errors until the rest compiles.
# Writes OUT/kt-ok.txt (the files that compile) and OUT/kt-errors.txt (every error seen).
# Usage: kotlin-fixpoint.sh KTLIST JAVALIST CP OUT
set -uo pipefail
HERE=$(cd "$(dirname "$0")/.." && pwd)
KT=$1; JAVA=$2; CP=$3; OUT=$4
mkdir -p "$OUT"; : > "$OUT/kt-errors.txt"; cp "$KT" "$OUT/kt-ok.txt"
for i in 1 2 3 4 5 6; do
  rm -rf "$OUT/kt-classes"; mkdir -p "$OUT/kt-classes"
  [ -s "$OUT/kt-ok.txt" ] || break
  cat "$OUT/kt-ok.txt" "$JAVA" > "$OUT/kt-args.txt"
  bash "$HERE/kotlinc.sh" -no-stdlib -no-reflect -nowarn -jvm-target 1.8 -cp "$CP" -d "$OUT/kt-classes" @"$OUT/kt-args.txt" > "$OUT/kt-log.txt" 2>&1
  grep -E '\.kt:[0-9]+:[0-9]+: error' "$OUT/kt-log.txt" >> "$OUT/kt-errors.txt"
  grep -oE '^[^ :]+\.kt:[0-9]+:[0-9]+: error' "$OUT/kt-log.txt" | cut -d: -f1 | sort -u > "$OUT/kt-bad.txt"
  [ -s "$OUT/kt-bad.txt" ] || break
  sort "$OUT/kt-ok.txt" | comm -23 - "$OUT/kt-bad.txt" > "$OUT/kt-ok2.txt"; mv "$OUT/kt-ok2.txt" "$OUT/kt-ok.txt"
done
