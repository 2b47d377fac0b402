#!/usr/bin/env bash
# Resource step of the build: Debian's aapt links src/main/res with the res of every Android
# library that libs/pom.xml unpacked (libs/target/aars), writes R.java for the app and for each
# library package into target/generated-sources/r, and the resource package that Robolectric loads
# into target/resources.ap_. aapt 10 is older than these libraries, so each library's res is
# copied and rewritten first; android:lStar, which it does not know, becomes a local attribute that
# nothing sets, so that core's R keeps ColorStateListItem_android_lStar. androidx.cardview and androidx.navigation.common keep the R classes
# of the first commit.
set -euo pipefail
cd "$(dirname "$0")"
aars=libs/target/aars
work=target/aapt
gen=target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen"
sources=()
packages=()
for aar in "$aars"/*/; do
    name=$(basename "$aar")
    [ -d "$aar/res" ] || continue
    cp -r "$aar/res" "$work/$name"
    find "$work/$name" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' {} +
    find "$work/$name" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    sources+=(-S "$work/$name")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    case "$package" in
        androidx.cardview|androidx.navigation.common) ;;
        *) packages+=("$package") ;;
    esac
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${sources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$extra" -F target/resources.ap_
