#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# dependency:copy-dependencies has put the resolved AAR files into
# target/aar-files/{main,test}. It
#   1. explodes each main AAR into target/aars/<group.artifact-version>/,
#   2. extracts every AAR's classes.jar (and libs/*.jar) into target/classes
#      (test-scope AARs into target/test-classes), which javac, kotlinc and
#      surefire all have on their class path,
#   3. runs Debian's aapt over the app's res/ plus every AAR's res/, writing
#      R.java for the app and for every AAR package (--extra-packages) into
#      target/generated-sources/r and the compiled resources into
#      target/app-res.ap_ (what Robolectric loads).
# Needs Debian packages: aapt android-framework-res unzip.
#   4. lays out the compile set in target/generated-sources/app: links to every
#      source of src/main/java and stubs/libs but those that build/excluded-sources.txt
#      names (a path, or a folder ending in /) and the decompiled R$*.java tables.
# Args: target-dir AndroidManifest.xml res-dir java-source-dir
# Env: ALL_R, RES_FIRST (prefix of the AAR dirs whose res win), AAPT, FRAMEWORK_RES.
set -euo pipefail
T=${1:?target dir}
MANIFEST=${2:?AndroidManifest.xml}
RES=${3:?res dir}
SRC=${4:?app source dir}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

rm -rf "$T/aars"; mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
for a in "$T"/aar-files/main/*.aar; do
  [ -e "$a" ] || continue
  d="$T/aars/$(basename "$a" .aar)"
  unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
done
for a in "$T"/aar-files/test/*.aar; do
  [ -e "$a" ] || continue
  unzip -q -o -p "$a" classes.jar > "$T/aar-test-classes.jar"
  unzip -q -o "$T/aar-test-classes.jar" -d "$T/test-classes"
done
rm -f "$T/aar-test-classes.jar" "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(dirname "$HERE")
APP="$T/generated-sources/app"
rm -rf "$APP"; mkdir -p "$APP" "$T/none"
( cd "$ROOT" && { find src/main/java stubs/libs -type f \( -name "*.java" -o -name "*.kt" \) 2>/dev/null || true; } | grep -v '/R\$[a-z]*\.java$' | sort ) > "$T/all-sources.txt"
grep -v '^\s*\(#\|$\)' "$HERE/excluded-sources.txt" | awk 'NR==FNR { if ($0 ~ /\/$/) dir[$0]=1; else f[$0]=1; next }
  { if ($0 in f) next; p=$0; while (match(p, /\/[^\/]*$/)) { p=substr(p,1,RSTART); if (p in dir) next; p=substr(p,1,length(p)-1) } print }' - "$T/all-sources.txt" > "$T/included-sources.txt"
while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/libs/}
  mkdir -p "$APP/$(dirname "$rel")"; ln -sf "$ROOT/$f" "$APP/$rel"
done < "$T/included-sources.txt"
args=()
pkgs=()
# -S order = precedence (first wins). AARs whose directory name starts with
# $RES_FIRST (e.g. com.android.support.) come first, then the rest by name.
first=${RES_FIRST:-}
dirs=()
if [ -n "$first" ]; then for d in "$T"/aars/"$first"*/; do if [ -d "$d" ]; then dirs+=("$d"); fi; done; fi
for d in "$T"/aars/*/; do
  if [ -z "$first" ] || [[ "$(basename "$d")" != "$first"* ]]; then dirs+=("$d"); fi
done
for d in "${dirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "${d%/}/res")
  fi
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
# android:lStar (API 31, androidx.core >= 1.6) is not in Debian's framework-res: a local attr
# android_lStar gives the same R field name (ColorStateListItem_android_lStar), read as unset.
for d in "${dirs[@]}"; do
  grep -l 'name="android:lStar"' "$d"res/values*/*.xml 2>/dev/null | xargs -r sed -i 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' || true
done
python3 "$HERE/dedupe-enum-attrs.py" "$RES"/values*/*.xml -- $(for d in "${dirs[@]}"; do ls "$d"res/values*/*.xml 2>/dev/null || true; done)
# R classes for the AAR packages that some AAR class or an app source names
# (e.g. android/support/v7/appcompat/R$styleable); ALL_R=1 makes them all.
# Each R.java holds every resource: 58 of them made javac take 10 s.
# A class file stores a name after its length, whose byte may read as a letter or digit (1com/...):
# each name is kept with and without its first character; the comm below keeps real packages only.
used=$( { for j in "$T"/aars/*/classes.jar; do if [ -f "$j" ]; then unzip -p "$j"; fi; done |
            { grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' || true; } | sed -n 's#/R\$.*##; s#/#.#g; p; s#^.##p'
          { grep -rhoE '\b([a-z][a-z0-9_]*\.)+R\b' "$SRC" || true; } | sed 's/\.R$//'
        } | sort -u)
# library R classes the code names whose library is a stand-in (stubs/res holds their resources)
pkgs+=(com.rmondjone.locktableview top.zibin.luban th.corn.library com.umeng)
if [ -n "${ALL_R:-}" ]; then used=$(printf '%s\n' "${pkgs[@]}" | sort -u); fi
extra=$(comm -12 <(printf '%s\n' "${pkgs[@]}" | sort -u) <(printf '%s\n' "$used") | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" $( [ -d "$ROOT/src/main/assets" ] && echo -A "$ROOT/src/main/assets" ) -S "$RES" $( [ -d "$ROOT/stubs/res" ] && echo -S "$ROOT/stubs/res" ) "${args[@]}" -I "$FW" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/app-res.ap_"
