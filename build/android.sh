#!/usr/bin/env bash
# Does what an Android build does before compiling: unpacks every AAR (classes onto the class path
# through target/classes, res staged for linking), links the app's res with all AAR res into one
# resource table with Debian's aapt, writes each AAR package's R class, and points Robolectric at
# the packaged resources. Usage: android.sh PROJECT_DIR TARGET_DIR
set -euo pipefail
base=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r"
# The first-commit sources that compile: all of src/main/java less the one list excluded-sources.txt.
rm -rf "$target/app-sources"; cp -r "$base/src/main/java" "$target/app-sources"
while IFS= read -r f; do [ -n "$f" ] && rm -f "$target/app-sources/$f"; done < "$base/excluded-sources.txt"
res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir/unpacked"
    unzip -q -o "$aar" -d "$dir/unpacked"
    [ -f "$dir/unpacked/classes.jar" ] && unzip -q -o "$dir/unpacked/classes.jar" -x 'META-INF/*' -d "$target/classes"
    # Kotlin finds top-level declarations (e.g. lifecycleScope) through the .kotlin_module files.
    [ -f "$dir/unpacked/classes.jar" ] && { unzip -q -o "$dir/unpacked/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
    if [ -d "$dir/unpacked/res" ]; then
      cp -r "$dir/unpacked/res" "$dir/res"
      # This aapt wants ids declared as <item type="id" .../>.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/unpacked/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
gen="$target/r-gen"; rm -rf "$gen"; mkdir -p "$gen"
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -F "$target/resources.ap_" -J "$gen"
rfile=$(find "$gen" -name R.java | head -1)
for pkg in "${packages[@]}"; do
  case "$pkg" in com.velnotec.app|com.belrorix.camerakit) continue;; esac
  out="$target/generated-sources/r/${pkg//.//}"; mkdir -p "$out"
  sed -E "s/^package [^;]+;/package $pkg;/" "$rfile" > "$out/R.java"
done
conf="$target/test-classes/com/android/tools"; mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.velnotec.app
PROPS
