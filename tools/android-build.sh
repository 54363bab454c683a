#!/usr/bin/env bash
# Build steps Maven has no plugin for (run by maven-antrun-plugin in generate-sources):
#  1. copies src/main/java, less the globs in BUILD_EXCLUDED (pom.xml's build.excluded), to
#     target/main-java, the main source root;
#  2. unpacks the AARs that maven-dependency-plugin copied to target/aar-files and puts their
#     classes into target/classes (test AARs into target/test-classes);
#  3. runs Debian's aapt over src/main/res and the AARs' resources: R.java for the app, the base
#     library and every AAR package into target/generated-sources/r, and the resource apk
#     target/app-resources.ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$T/main-java"
mkdir -p "$T/main-java"
mapfile -t EXCLUDED < <(printf '%s\n' "${BUILD_EXCLUDED:-}" | sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' | grep -v '^$' || true)
(cd src/main/java && find . -type f | sed 's|^\./||') | while read -r rel; do
  for pat in "${EXCLUDED[@]}"; do
    # shellcheck disable=SC2053
    [[ $rel == $pat ]] && continue 2
  done
  mkdir -p "$T/main-java/$(dirname "$rel")"
  cp -p "src/main/java/$rel" "$T/main-java/$rel"
done

# 2. AARs
unpack() { # $1 = folder of .aar files, $2 = class output folder
  mkdir -p "$2" "$T/aars"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aars/$name"
    if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      # aapt v1 cannot read some newer resource forms: fix the unpacked copies only
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
      fi
      touch "$dir/.done"
    fi
    if [ ! -e "$2/.aar-$name" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF'
      done
      touch "$2/.aar-$name"
    fi
  done
}
unpack "$T/aar-files/main" "$T/classes"
unpack "$T/aar-files/test" "$T/test-classes"

# 3. resources
SHIM="$T/lstar-shim"
if [ ! -e "$SHIM.apk" ]; then
  mkdir -p "$SHIM/res/values"
  cat > "$SHIM/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
  cat > "$SHIM/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$SHIM/AndroidManifest.xml" -S "$SHIM/res" -I "$FRAMEWORK" -F "$SHIM.apk" >/dev/null
fi
ARGS=(-S src/main/res)
PACKAGES=com.galnovo.base
for dir in "$T"/aars/*/; do
  [ -d "$dir/res" ] && ARGS+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
  fi
done
[ -d src/main/assets ] && ARGS+=(-A src/main/assets)
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -I "$SHIM.apk" \
  "${ARGS[@]}" -J "$T/generated-sources/r" -F "$T/app-resources.ap_" --extra-packages "$PACKAGES" \
  2> >(grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'is beyond type entryCount' >&2)
