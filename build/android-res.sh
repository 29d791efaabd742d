#!/usr/bin/env bash
# Unpacks the AARs, jetifies the ones built against the old support library, makes R with Debian's aapt from the
# app's res and every AAR's res, and writes the config Robolectric reads. Args: basedir, target dir, app package.
set -euo pipefail
base=$1 out=$2 pkg=$3; aars=$out/aar gen=$out/generated-sources/r
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] || { echo "apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$gen" "$out/classes" "$out/test-classes/com/android/tools"
unpack_jars() { local j; for j in "$1"/classes.jar "$1"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi; done; }
jetify=()
for a in "$aars"/main/*.aar "$aars"/test/*.aar; do
  if [ -f "$a" ]; then d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
    # jetify AARs that use android.support.* but define none of it (androidx core defines a few: leave it)
    if [ -f "$d/classes.jar" ] && ! unzip -Z1 "$d/classes.jar" | grep -c '^android/support/' >/dev/null \
        && { unzip -p "$d/classes.jar" | grep -ac 'android/support/' >/dev/null \
             || grep -rqs 'android\.support\.' "$d/res" "$d/AndroidManifest.xml"; }; then
      jetify+=("$a" "$aars/jetified/${a##*/}"); fi; fi
done
if [ ${#jetify[@]} -gt 0 ]; then mkdir -p "$aars/jetified"
  java -cp "$JETIFIER_CP" "$base/build/Jetify.java" "${jetify[@]}"
  for ((i = 0; i < ${#jetify[@]}; i += 2)); do d=${jetify[i]%.aar}; rm -rf "$d"; unzip -qo "${jetify[i+1]}" -d "$d"; done; fi
# aapt1 can't read a few newer forms in AAR res: rewrite them
find "$aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
  -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
  -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
find "$aars" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
res_args=(-S "$base/src/main/res"); pkgs=()
for d in "$aars"/main/*/; do unpack_jars "$d" "$out/classes"
  if [ -d "${d}res" ]; then res_args+=(-S "${d}res"); fi
  p=$(tr '\n' ' ' < "${d}AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$p" ] && [ "$p" != "$pkg" ] && { [ ! -f "${d}R.txt" ] || [ -s "${d}R.txt" ]; }; then pkgs+=("$p"); fi
done
if [ -d "$aars/test" ]; then for d in "$aars"/test/*/; do unpack_jars "$d" "$out/test-classes"; done; fi
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" "${res_args[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" -J "$gen" -F "$out/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$out/resources.ap_" "$pkg" > "$out/test-classes/com/android/tools/test_config.properties"
