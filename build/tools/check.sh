#!/bin/bash
# Developer tool: compiles the given .java/.kt files (paths from the project root) and whatever .java they
# reference (through -sourcepath: src/main/java, stubs, the generated R) into a temporary folder, to see whether
# they compile, without touching the Maven build. Needs one `mvn -B compile` first (classpath, R, Kotlin classes).
# Usage: build/tools/check.sh FILE...
cd "$(dirname "$0")/../.."
M2=${M2:-$HOME/.m2/repository}
CPFILE=build/app/target/classpath.txt
[ -f $CPFILE ] || mvn -B -q dependency:build-classpath -pl build/app -am -Dmdep.outputFile=$PWD/$CPFILE >/dev/null
CP="build/deps/target/classes:build/app/target/classes:$(tr ':' '\n' < $CPFILE | grep '\.jar$' | paste -sd:)"
OUT=$(mktemp -d)
trap 'rm -rf $OUT' EXIT
KT=(); JV=()
for f in "$@"; do case "$f" in *.kt) KT+=("$f");; *) JV+=("$f");; esac; done
SP=src/main/java:stubs:build/app/target/generated-sources/r
if [ ${#KT[@]} -gt 0 ]; then
  KC="$M2/org/jetbrains/kotlin/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar:$M2/org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar:$M2/org/jetbrains/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar:$M2/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$(ls $M2/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar | head -1):$(ls $M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.7.3/*.jar | head -1)"
  # Kotlin sees the Java sources of the whole tree for declarations only
  java -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn -jvm-target 17 \
    -Xnullability-annotations=@android.annotation:warn -cp "$CP:$M2/org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar" \
    -d $OUT "${KT[@]}" src/main/java stubs 2>&1 | grep -E '^(error|.*: error:)' | grep -E "$(printf '%s|' "${KT[@]}" | sed 's/|$//')" || echo "kotlin: no errors in the given files"
fi
if [ ${#JV[@]} -gt 0 ]; then
  javac -d $OUT -proc:none -nowarn -Xmaxerrs 1000 -encoding UTF-8 -implicit:none -cp "$OUT:$CP" -sourcepath $SP "${JV[@]}" 2>&1 | grep -v '^Note:' && echo "javac: errors above" || echo "javac: ok"
fi
