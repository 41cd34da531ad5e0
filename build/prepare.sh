#!/usr/bin/env bash
# Build step run by Maven (generate-sources): flattens the AARs that Maven copied into target/aar-files
# (their classes join target/classes), makes R for the app and the library packages and the resource
# file Robolectric loads with Debian's aapt, and copies the sources less build/out-of-build.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/classes $T/aar $T/res-libs $T/generated-sources/r
res=() pkgs=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  if [ ! -f "$d/AndroidManifest.xml" ] || [ "$f" -nt "$d/AndroidManifest.xml" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true; done
    if [ -d "$d/res" ]; then
      # aapt 1 knows no <id> tag in values: write it as <item type="id">
      rm -rf $T/res-libs/$n; cp -r "$d/res" $T/res-libs/$n
      # resources for API 31 and later name framework attributes that API 29's framework-res lacks
      rm -rf $T/res-libs/$n/*-v3[1-9]*
      # and android:lStar, which the framework it links against (API 29) lacks
      find $T/res-libs/$n -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' -e 's#<attr name="android:lStar" */>##g' {} +
    fi
    touch "$d/AndroidManifest.xml"
  fi
  case " ${SKIP_RES:-androidx.constraintlayout.constraintlayout com.google.android.material.material} " in *" $n "*) continue;; esac
  if [ -d $T/res-libs/$n ]; then
    res+=(-S $T/res-libs/$n)
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FRAMEWORK" \
  --extra-packages "$extra" -F $T/resources.ap_
rm -rf $T/in-build; mkdir -p $T/in-build
(cd src/main/java && find . -type f | sed 's#^\./##' | grep -vxF -f ../../../build/out-of-build.txt | xargs -d '\n' cp --parents -t ../../../$T/in-build)
