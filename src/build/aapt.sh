#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: aapt.sh <runtime class path>
# 1. unpacks res/ + AndroidManifest.xml of every AAR on the class path (the .aar beside each shim .jar)
# 2. one aapt run: R.java for the app package and every AAR package, and the resource APK (.ap_)
# 3. writes Robolectric's com/android/tools/test_config.properties pointing at them
set -euo pipefail
B="$PWD"; T="$B/target"; OUT="$T/aapt"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
mkdir -p "$OUT/aars" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S "$B/src/main/res"); pkgs=()
IFS=: read -ra cp <<<"$1"
for jar in "${cp[@]}"; do
  aar="${jar%.jar}.aar"; [ -f "$aar" ] || continue
  d="$OUT/aars/$(basename "${aar%.aar}")"
  if [ ! -f "$d/.done" ]; then
    mkdir -p "$d"; unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    [ -d "$d/res" ] && python3 "$B/src/build/fixres.py" "$d/res"; touch "$d/.done"
  fi
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}:com.bralatro.mcc.api")  # the SDK package reads its own R (public_sdk.xml)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$OUT/app.ap_"
# the android:lStar attr (API 31) is dropped by fixres.py: give its styleable index the name the AAR code reads
find "$T/generated-sources/r" -name R.java -exec sed -i -E 's/^( *)public static (final )?int (\w+)_lStar *= *([0-9]+);/&\n\1public static \2int \3_android_lStar = \4;/' {} +
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$OUT/app.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
P
echo "aapt: ${#pkgs[@]} AAR resource sets merged"
