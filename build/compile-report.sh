#!/bin/bash
# The full-compile report: compiles every Java source of src/main/java (less the decompiled
# R$*.java tables) and stubs/libs, excluded or not, against the build's class path and R, and
# writes the errors per file and per folder.
# Usage: bash build/compile-report.sh [OUT]   (OUT defaults to target/compile-report)
# Writes OUT/errors.txt (javac's output), OUT/by-file.tsv and OUT/by-folder.tsv (count, path),
# OUT/kotlin-errors.txt, OUT/clean.txt (the files with no error); then compiles the build's own compile set alone
# (in-build-with-errors.txt: must stay empty; a new file that can't compile yet breaks the build). Each run uses its own build folder OUT/build, so that
# several can run at once. Kotlin sources are compiled first (kotlinc, reading the Java sources);
# their errors count with the rest, and the classes of those that compile serve javac.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
OUT=$(mkdir -p "${1:-$ROOT/target/compile-report}" && cd "${1:-$ROOT/target/compile-report}" && pwd)
B="$OUT/build"
cd "$ROOT"
mvn -q -B -o generate-sources -Dbuild.dir="$B" > "$OUT/prep.log" 2>&1 || mvn -q -B generate-sources -Dbuild.dir="$B" > "$OUT/prep.log" 2>&1 \
  || { cat "$OUT/prep.log"; exit 1; }
{ find src/main/java stubs/libs -name '*.java' 2>/dev/null || true; } | grep -v '/R\$[a-z]*\.java$' | sort > "$OUT/sources.txt"
find "$B/generated-sources/r" -name '*.java' >> "$OUT/sources.txt"
CP="$(cat "$B/classpath.txt"):$B/classes"
{ find src/main/java stubs/libs -name '*.kt' 2>/dev/null || true; } | sort > "$OUT/kt-sources.txt"
bash build/tools/kotlin-fixpoint.sh "$OUT/kt-sources.txt" "$OUT/sources.txt" "$CP" "$OUT/kt" > /dev/null
rm -rf "$OUT/classes"; mkdir -p "$OUT/classes" "$OUT/none"
javac -J-Xmx6g -nowarn -encoding UTF-8 --release 8 -proc:none -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW \
  -sourcepath "$OUT/none" -cp "$CP:$OUT/kt/kt-classes" -d "$OUT/classes" \
  @"$OUT/sources.txt" > "$OUT/errors.txt" 2>&1 || grep -q ': error' "$OUT/errors.txt" || { echo "javac failed:"; tail -20 "$OUT/errors.txt"; exit 1; }
{ grep -oE '^[^ :]+\.java:[0-9]+: error' "$OUT/errors.txt"; sort -u "$OUT/kt/kt-errors.txt" | grep -oE '^[^ :]+\.kt'; } | cut -d: -f1 | sort | uniq -c | sort -rn \
  | awk '{print $1 "\t" $2}' > "$OUT/by-file.tsv"
awk -F'\t' '{ d=$2; sub(/\/[^\/]*$/, "", d); n[d]+=$1 } END { for (d in n) print n[d] "\t" d }' "$OUT/by-file.tsv" | sort -rn > "$OUT/by-folder.tsv"
cp "$OUT/kt/kt-errors.txt" "$OUT/kotlin-errors.txt"
cut -f2 "$OUT/by-file.tsv" | sort > "$OUT/with-errors.txt"
cat "$OUT/sources.txt" "$OUT/kt-sources.txt" | grep -v "^$B" | sort | comm -23 - "$OUT/with-errors.txt" > "$OUT/clean.txt"
# the build itself: only the compile set (what mvn compiles)
{ grep '\.java$' "$B/included-sources.txt" || true; find "$B/generated-sources/r" -name '*.java'; } > "$OUT/build-sources.txt"
{ grep '\.kt$' "$B/included-sources.txt" || true; } > "$OUT/build-kt.txt"
bash build/tools/kotlin-fixpoint.sh "$OUT/build-kt.txt" "$OUT/build-sources.txt" "$CP" "$OUT/build-kt" > /dev/null
rm -rf "$OUT/build-classes"; mkdir -p "$OUT/build-classes"
javac -J-Xmx6g -nowarn -encoding UTF-8 --release 8 -proc:none -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW \
  -sourcepath "$OUT/none" -cp "$CP:$OUT/build-kt/kt-classes" -d "$OUT/build-classes" \
  @"$OUT/build-sources.txt" > "$OUT/build-errors.txt" 2>&1 || grep -q ': error' "$OUT/build-errors.txt" || { echo "javac failed:"; tail -20 "$OUT/build-errors.txt"; exit 1; }
{ grep -oE '^[^ :]+\.java:[0-9]+: error' "$OUT/build-errors.txt" || true; sort -u "$OUT/build-kt/kt-errors.txt" | grep -oE '^[^ :]+\.kt' || true; } | cut -d: -f1 | sort -u > "$OUT/in-build-with-errors.txt"
echo "in the build with errors: $(wc -l < "$OUT/in-build-with-errors.txt") (must be 0; list in $OUT/in-build-with-errors.txt, errors in build-errors.txt)"
echo "$(wc -l < "$OUT/by-file.tsv") files with errors ($(grep -c ': error' "$OUT/errors.txt" || true) errors), $(wc -l < "$OUT/clean.txt") clean; see $OUT"
