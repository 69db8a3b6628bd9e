#!/usr/bin/env bash
# Prepares one program module for the compilers (called by Maven in generate-sources):
#  1. copies the program's sources (its paths under src/main/java, less the lines of its not-in-build.txt,
#     plus the src/ of each stubs/<library> it uses) into target/generated-sources/program;
#  2. unpacks the AARs that Maven copied to target/aar/{main,test}: classes into target/(test-)classes,
#     res (with the fix-ups aapt1 needs) for the link;
#  3. one aapt call makes R.java for the app package and every library and extra package, and target/resources.ap_;
#  4. writes the test_config.properties that Robolectric reads.
# Arguments: module=DIR target=DIR package=APP_PKG r="pkg pkg" sources="path path" stubs="lib lib"
set -euo pipefail
for a in "$@"; do declare "arg_${a%%=*}=${a#*=}"; done
MOD=$arg_module; T=$arg_target; APP=$arg_package
ROOT=$(cd "$(dirname "$0")/.." && pwd)
SRC=$ROOT/src/main/java
FW=/usr/share/android-framework-res/framework-res.apk

# 1. sources
OUT=$T/generated-sources/program
rm -rf "$OUT"; mkdir -p "$OUT"
LIST=${NOT_IN_BUILD:-$MOD/not-in-build.txt}   # NOT_IN_BUILD=file: a private list for a trial build
INC=(); EXC=()   # a source path with a leading ! is another program's
for s in ${arg_sources}; do case $s in !*) EXC+=("${s#!}");; *) INC+=("$s");; esac; done
(cd "$SRC" && find "${INC[@]}" -type f \( -name '*.kt' -o -name '*.java' \) | sort) > "$T/sources-all.txt"
for e in "${EXC[@]}"; do grep -v -F -e "$e" "$T/sources-all.txt" > "$T/sources-tmp.txt" || true; mv "$T/sources-tmp.txt" "$T/sources-all.txt"; done
sed -e 's/[[:space:]]*#.*//' -e '/^[[:space:]]*$/d' "$LIST" 2>/dev/null | sort -u > "$T/sources-out.txt" || true
comm -23 "$T/sources-all.txt" "$T/sources-out.txt" > "$T/sources-in.txt"
(cd "$SRC" && tar cf - -T "$T/sources-in.txt") | (cd "$OUT" && tar xf -)
RES=()
[ -d "$MOD/res" ] && RES+=(-S "$MOD/res")
for s in ${arg_stubs}; do
  d=$ROOT/stubs/$s
  [ -d "$d/src" ] && cp -r "$d/src/." "$OUT/"
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done
echo "[android.sh] $(wc -l < "$T/sources-in.txt") of $(wc -l < "$T/sources-all.txt") program sources in the build"

# 2. AARs
PKGS=()
for kind in main test; do
  dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  for aar in "$T"/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -e "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$aar")
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
        find "$d/res" -name '*.xml' ! -path '*values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      touch "$d/.unpacked"
    fi
    # META-INF stays out, but for the *.kotlin_module files that let kotlinc find top-level functions
    [ -f "$d/classes.jar" ] && (cd "$dest" && unzip -qo "$d/classes.jar" -x 'META-INF/*' && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null || true; })
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && (cd "$dest" && unzip -qo "$j" -x 'META-INF/*'); done
    if [ $kind = main ]; then
      [ -d "$d/res" ] && RES+=(-S "$d/res")
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && PKGS+=("$p")
    fi
  done
done

# 3. aapt: library packages, minus the app package and those with a committed R.java, plus the program's own
EXTRA=()
for p in "${PKGS[@]}" ${arg_r}; do
  [ "$p" = "$APP" ] && continue
  [ -f "$SRC/${p//.//}/R.java" ] && continue
  EXTRA+=("$p")
done
EXTRA_JOINED=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
ASSETS=$MOD/assets; [ -d "$ASSETS" ] || { ASSETS=$T/empty-assets; mkdir -p "$ASSETS"; }
rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M "$MOD/AndroidManifest.xml" "${RES[@]}" -A "$ASSETS" -I "$FW" \
  -J "$T/generated-sources/aapt" ${EXTRA_JOINED:+--extra-packages "$EXTRA_JOINED"} -F "$T/resources.ap_"

# 4. Robolectric
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MOD/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
