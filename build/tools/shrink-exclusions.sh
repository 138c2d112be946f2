#!/bin/bash
# Shrinks build/excluded-sources.txt: takes every Java source (in the build or not), compiles the
# set with -sourcepath empty, drops the files with errors, and repeats until the set compiles;
# what is left joins the build. Files already in the build that fail are reported, not dropped.
# New files (on no list) that don't compile go on the list too. Kotlin sources stay as they are. Usage: bash build/tools/shrink-exclusions.sh
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/../.." && pwd); cd "$ROOT"
W=$(mktemp -d /tmp/shrink.XXXX); B="$W/build"
mvn -q -B -o generate-sources -Dbuild.dir="$B" > "$W/prep.log" 2>&1 || { cat "$W/prep.log"; exit 1; }
grep '\.java$' "$B/included-sources.txt" | sort > "$W/in-build.txt" || true
{ find src/main/java stubs/libs -name '*.java' 2>/dev/null || true; } | grep -v '/R\$[a-z]*\.java$' | sort > "$W/set.txt"
find "$B/generated-sources/r" -name '*.java' > "$W/r.txt"
for i in $(seq 1 40); do
  rm -rf "$W/classes"; mkdir -p "$W/classes" "$W/none"
  cat "$W/set.txt" "$W/r.txt" > "$W/args.txt"
  javac -J-Xmx6g -nowarn -encoding UTF-8 --release 8 -proc:none -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW \
    -sourcepath "$W/none" -cp "$(cat "$B/classpath.txt"):$B/classes" -d "$W/classes" @"$W/args.txt" > "$W/err.txt" 2>&1 && ok=1 || ok=0
  grep -oE '^[^ :]+\.java:[0-9]+: error' "$W/err.txt" | cut -d: -f1 | sort -u > "$W/bad.txt" || true
  if [ $ok = 0 ] && [ ! -s "$W/bad.txt" ]; then echo "javac failed without file errors:"; tail -20 "$W/err.txt"; exit 1; fi
  echo "round $i: $(wc -l < "$W/set.txt") files, $(wc -l < "$W/bad.txt") with errors"
  [ -s "$W/bad.txt" ] || break
  comm -12 "$W/bad.txt" "$W/in-build.txt" | sed 's/^/  in the build, failing: /' | head -20
  comm -23 "$W/set.txt" "$W/bad.txt" > "$W/set2.txt"; mv "$W/set2.txt" "$W/set.txt"
done
# what failed: first-commit files already off the list stay off it (the list only shrinks; they are
# reported above); files added since go on it until they compile
git ls-tree -r --name-only "$(git rev-list --max-parents=0 HEAD | tail -1)" | sort > "$W/first.txt"
{ grep '^#' build/excluded-sources.txt
  { { find src/main/java stubs/libs -type f -name '*.java' 2>/dev/null || true; } | grep -v '/R\$[a-z]*\.java$' | sort \
    | comm -23 - <(sort "$W/set.txt") \
    | comm -23 - <(comm -23 "$W/first.txt" <(grep -v '^#' build/excluded-sources.txt | sort))
    grep '\.kt$' build/excluded-sources.txt || true; } | sort
} > "$W/excluded.txt"
mv "$W/excluded.txt" build/excluded-sources.txt
echo "excluded now: $(grep -vc '^#' build/excluded-sources.txt)"
rm -rf "$W"
