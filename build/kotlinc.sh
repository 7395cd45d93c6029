#!/usr/bin/env bash
# Compiles the Kotlin sources with the embeddable compiler, whose kotlin-android-extensions plugin
# serves kotlinx.android.synthetic; javac then compiles the Java sources against its output.
# Args: target dir, project compile class path file.
set -euo pipefail
target=$1 project_cp=$(cat "$2")
base=$(cd "$(dirname "$0")/.." && pwd)
java -cp "$target/kotlin-compiler/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -jvm-target 1.8 -no-stdlib -no-reflect -Xskip-metadata-version-check \
  -classpath "$target/classes:$project_cp" -d "$target/kotlin-classes" \
  -Xplugin="$target/kotlin-plugins/kotlin-android-extensions.jar" \
  -P "plugin:org.jetbrains.kotlin.android:package=com.alvatix.brilliancead" \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$base/src/main/res" \
  "$base/src/main/java" "$base/stubs" "$target/generated-sources/r"
cp -r "$target/kotlin-classes/." "$target/classes/"
