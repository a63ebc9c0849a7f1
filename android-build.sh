#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes
# (androidx.test's monitor and espresso-idling-resource, test libraries, to target/test-classes). Then Debian's aapt makes
# com.melritec.game.R and the libraries' R classes, and target/resources.ap_ (compiled resources,
# manifest and assets) that Robolectric loads.
set -euo pipefail
out=target/generated-sources/r
mkdir -p "$out" target/classes target/test-classes
res=(-S src/main/res)
packages=()
for file in target/aar/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "../$(basename "$file")")
    case "$aar" in
        */androidx.test.monitor-*|*/androidx.test.espresso.*) (cd target/test-classes && jar xf "../../$aar/classes.jar"); continue ;;
    esac
    (cd target/classes && jar xf "../../$aar/classes.jar")
    [ -d "$aar/res" ] || continue
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J "$out" \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
