#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) as: aar.sh <basedir> <build-dir>
# Inputs : <build-dir>/aar/main.txt and test.txt, written by dependency:build-classpath
#          (colon-separated AAR paths in Maven's resolution order).
# Does   : 1. unpacks each AAR; its classes.jar and libs/*.jar go into <build-dir>/classes
#             (test-only AARs: <build-dir>/test-classes), so they are on the class paths;
#          2. runs aapt (v1) over the app's res/ plus every AAR's res/, writing R.java for the
#             app package and (--extra-packages) every library package, and a resource APK;
#          3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail

base=$1
out=$2
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
gen=$out/generated-sources/aapt
work=$out/aar
apk=$out/resources.ap_

for tool in "$aapt" unzip; do
  command -v "$tool" >/dev/null || { echo "aar.sh: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "aar.sh: $framework missing (apt-get install android-framework-res)" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
app_pkg=$(manifest_package "$manifest")

rm -rf "$work/x" "$gen"
mkdir -p "$work/x" "$gen" "$out/classes" "$out/test-classes"

res_args=()
extra_pkgs=()
n=0
# one AAR path a line; test-only AARs are those of the all-scopes list missing from the main one
{ tr ':' '\n' < "$work/main.txt"; echo; } | sed '/^$/d' > "$work/main.lst"
{ tr ':' '\n' < "$work/test.txt"; echo; } | sed '/^$/d' | grep -vxF -f "$work/main.lst" > "$work/test.lst" || true

# unpack <list-file> <classes-dir> <feed-res-to-aapt: yes|no>
unpack() {
  local list=$1 dest=$2 use_res=$3 aar dir jar pkg
  while IFS= read -r aar; do
    n=$((n + 1))
    dir=$work/x/$(printf '%03d' "$n")-$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    if [ "$use_res" = yes ]; then
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
      pkg=$(manifest_package "$dir/AndroidManifest.xml")
      if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then extra_pkgs+=("$pkg"); fi
    fi
  done < "$list"
}
unpack "$work/main.lst" "$out/classes" yes
unpack "$work/test.lst" "$out/test-classes" no
rm -f "$out/classes/META-INF/MANIFEST.MF" "$out/test-classes/META-INF/MANIFEST.MF"

app_res=()
if [ -d "$base/src/main/res" ]; then app_res=(-S "$base/src/main/res"); fi
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
extra=$(printf '%s\n' "${extra_pkgs[@]}" | sort -u | paste -sd: -)

# The app's res/ comes first: with several -S, aapt lets the first definition of a resource win.
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$apk"

props=$out/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$props")"
cat > "$props" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_pkg
EOF
echo "aar.sh: $n AARs unpacked, R.java for $app_pkg + $(printf '%s\n' "${extra_pkgs[@]}" | sort -u | wc -l) library packages"
