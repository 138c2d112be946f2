#!/bin/bash
# Shrinks build/excluded-sources.txt: takes every source (in the build or not), compiles the Kotlin
# files against the Java set and then the Java set (-sourcepath empty) with the Kotlin classes,
# drops the files with errors, and repeats until the set compiles; what is left joins the build.
# First-commit files already in the build that fail are reported, not put back on the list; files
# added since go on it while they fail. Usage: bash build/tools/shrink-exclusions.sh
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/../.." && pwd); cd "$ROOT"
W=$(mktemp -d /tmp/shrink.XXXX); B="$W/build"
mvn -q -B -o generate-sources -Dbuild.dir="$B" > "$W/prep.log" 2>&1 || { cat "$W/prep.log"; exit 1; }
CP="$(cat "$B/classpath.txt"):$B/classes"
sort "$B/included-sources.txt" > "$W/in-build.txt"
{ find src/main/java stubs/libs -name '*.java' 2>/dev/null || true; } | grep -v '/R\$[a-z]*\.java$' | sort > "$W/set.txt"
{ find src/main/java stubs/libs -name '*.kt' 2>/dev/null || true; } | sort > "$W/kt.txt"
find "$B/generated-sources/r" -name '*.java' > "$W/r.txt"
for outer in 1 2 3; do
  cp "$W/set.txt" "$W/set-before.txt"
  cat "$W/set.txt" "$W/r.txt" > "$W/java-refs.txt"
  bash build/tools/kotlin-fixpoint.sh "$W/kt.txt" "$W/java-refs.txt" "$CP" "$W/kt" > /dev/null
  echo "kotlin: $(wc -l < "$W/kt/kt-ok.txt") of $(wc -l < "$W/kt.txt") compile"
  for i in $(seq 1 40); do
    rm -rf "$W/classes"; mkdir -p "$W/classes" "$W/none"
    cat "$W/set.txt" "$W/r.txt" > "$W/args.txt"
    javac -J-Xmx6g -nowarn -encoding UTF-8 --release 8 -proc:none -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW \
      -sourcepath "$W/none" -cp "$CP:$W/kt/kt-classes" -d "$W/classes" @"$W/args.txt" > "$W/err.txt" 2>&1 && ok=1 || ok=0
    grep -oE '^[^ :]+\.java:[0-9]+: error' "$W/err.txt" | cut -d: -f1 | sort -u > "$W/bad.txt" || true
    if [ $ok = 0 ] && [ ! -s "$W/bad.txt" ]; then echo "javac failed without file errors:"; tail -20 "$W/err.txt"; exit 1; fi
    echo "round $i: $(wc -l < "$W/set.txt") files, $(wc -l < "$W/bad.txt") with errors"
    [ -s "$W/bad.txt" ] || break
    comm -12 "$W/bad.txt" "$W/in-build.txt" | sed 's/^/  in the build, failing: /' | head -20
    comm -23 "$W/set.txt" "$W/bad.txt" > "$W/set2.txt"; mv "$W/set2.txt" "$W/set.txt"
  done
  cmp -s "$W/set.txt" "$W/set-before.txt" && break
done
git ls-tree -r --name-only "$(git rev-list --max-parents=0 HEAD | tail -1)" | sort > "$W/first.txt"
sort -u "$W/set.txt" "$W/kt/kt-ok.txt" > "$W/ok.txt"
{ grep '^#' build/excluded-sources.txt
  { { find src/main/java stubs/libs -type f \( -name '*.java' -o -name '*.kt' \) 2>/dev/null || true; } | grep -v '/R\$[a-z]*\.java$' | sort \
    | comm -23 - "$W/ok.txt" \
    | comm -23 - <(comm -23 "$W/first.txt" <(grep -v '^#' build/excluded-sources.txt | sort)); } | sort
} > "$W/excluded.txt"
mv "$W/excluded.txt" build/excluded-sources.txt
echo "excluded now: $(grep -vc '^#' build/excluded-sources.txt)"
rm -rf "$W"
