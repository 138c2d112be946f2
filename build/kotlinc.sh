#!/bin/bash
# Runs the Kotlin compiler of the build's Kotlin version (kotlin-compiler-embeddable from the Maven
# repository; fetched when missing) with the arguments given. For the report and shrink tools.
set -euo pipefail
V=2.4.21
R=${MAVEN_REPO:-$HOME/.m2/repository}
jar() { ls "$R/$1"/*/"$2"-*.jar 2>/dev/null | grep -v sources | sort -V | tail -1; }
if [ ! -f "$R/org/jetbrains/kotlin/kotlin-compiler-embeddable/$V/kotlin-compiler-embeddable-$V.jar" ]; then
  mvn -q -B dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:$V >&2
fi
CP="$R/org/jetbrains/kotlin/kotlin-compiler-embeddable/$V/kotlin-compiler-embeddable-$V.jar"
for a in org/jetbrains/kotlin/kotlin-stdlib:kotlin-stdlib org/jetbrains/kotlin/kotlin-script-runtime:kotlin-script-runtime \
         org/jetbrains/kotlin/kotlin-reflect:kotlin-reflect org/jetbrains/kotlin/kotlin-daemon-embeddable:kotlin-daemon-embeddable \
         org/jetbrains/intellij/deps/trove4j:trove4j org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm:kotlinx-coroutines-core-jvm \
         org/jetbrains/annotations:annotations; do
  CP="$CP:$(jar "${a%%:*}" "${a##*:}")"
done
exec java -Xmx4g -cp "$CP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "$@"
