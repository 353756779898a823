#!/usr/bin/env bash
# Unpacks each AAR in target/aar-files: its classes (and libs/*.jar) go into target/classes, which
# becomes this module's jar; its res/ and AndroidManifest.xml stay in target/aars/<name>/ for aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aars && mkdir -p aars classes
for aar in aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "aars/$name" && (cd "aars/$name" && jar xf "../../$aar")
    for j in "aars/$name/classes.jar" aars/"$name"/libs/*.jar; do
        [ -f "$j" ] && (cd classes && jar xf "../$j")
    done
done
rm -rf classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/MANIFEST.MF
