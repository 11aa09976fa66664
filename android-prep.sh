#!/usr/bin/env bash
# The Android build steps Maven can't do by itself; run by exec-maven-plugin in generate-sources.
#  1. explode every AAR Maven resolved (lists written by dependency:build-classpath),
#  2. unpack each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs into
#     target/test-classes), so javac and surefire see them,
#  3. link app res/ + every AAR's res/ with aapt v1 against framework-res.apk into
#     target/resources.ap_, generating R.java for the app package and for every library package,
#  4. write Robolectric's build-system properties (binary resources) into target/test-classes.
# usage: android-prep.sh BUILD_DIR MANIFEST APP_RES_DIR FRAMEWORK_RES_APK
set -euo pipefail
build=$1 manifest=$2 appres=$3 framework=$4
aars=$build/aars rdir=$build/generated-sources/r apk=$build/resources.ap_
appassets=$(dirname "$manifest")/assets

x() { # extract zip $1 into dir $2
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

rm -rf "$aars" "$rdir"; mkdir -p "$aars" "$rdir" "$build/classes" "$build/test-classes"
res=() assets=() pkgs=()
[ -d "$appres" ] && res+=(-S "$appres")
[ -d "$appassets" ] && assets+=(-A "$appassets")
for kind in main test; do
  list=(); IFS=: read -ra list < "$build/aars-$kind.txt" || true
  out=$build/classes; [ $kind = test ] && out=$build/test-classes
  for aar in "${list[@]}"; do
    d=$aars/$(basename "$aar" .aar)
    x "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$out"; done
    [ $kind = main ] || continue
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
    [ -d "$d/res" ] || continue
    # aapt2-only syntax that aapt v1 rejects: <id name=".."/>, re-declared formats of android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr[^>]*name="android:/s/[[:space:]]format="[^"]*"//' {} +
    # aapt v1 wants @+id for forward id references in layouts etc.
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    pkg=$(sed -n -E '/[[:space:]]package="/{s/.*[[:space:]]package="([^"]*)".*/\1/p;q}' "$d/AndroidManifest.xml")
    if [ -n "$pkg" ]; then pkgs+=("$pkg"); else echo "android-prep: no package in $d/AndroidManifest.xml" >&2; fi
  done
done

pkgs+=(tv.instat.hlsplayer) # the app's player package imports its own R
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${res[@]}" "${assets[@]}" \
  ${extra:+--extra-packages "$extra"} -J "$rdir" -F "$apk"

# aapt v1 keeps navigation graphs in res/xml: give the app's R a navigation class with the same ids
r=$rdir/instat/ott/R.java
nav=$(sed -n '/class xml {/,/}/p' "$r" | grep -o 'int nav_[A-Za-z0-9_]*=0x[0-9a-f]*;' || true)
{ sed '$d' "$r"; echo '    public static final class navigation {'
  [ -n "$nav" ] && echo "$nav" | sed 's/^/        public static final /'
  echo '    }'; echo '}'; } > "$r.new" && mv "$r.new" "$r"

mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
PROPS
echo "android-prep: linked resources of ${#pkgs[@]} AARs into $apk"
