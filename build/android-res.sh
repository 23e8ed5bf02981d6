#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project directory, after
# maven-dependency-plugin copied every AAR to target/aar/<scope>/. For each AAR it
#   1. unpacks it to target/aar/<scope>/<name>/ (and rewrites two res forms aapt v1 rejects),
#   2. unzips its classes.jar and libs/*.jar into target/classes (test scope: target/test-classes),
# then 3. compiles src/main/res + every AAR's res with Debian's aapt (v1) against API 29 into
#   target/resources.ap_ (resources.arsc, compiled XML, assets) and R.java files in
#   target/generated-sources/aapt for the manifest package, "$1" and each AAR's package.
# Needs: bash, unzip, sed, aapt (+ android-framework-res).
set -euo pipefail
extra=${1:-}                  # colon-separated packages whose R the app uses, besides the manifest's
T=target
res=()
pkgs=$extra
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt2 accepts these, aapt v1 does not; rewrite them to what they mean:
      #   <id name="x"/>                                 -> <item type="id" name="x"/>   (lifecycle 2.3, savedstate 1.1, activity 1.5+)
      #   <attr format="float" name="android:alpha"/>    -> <attr name="android:alpha"/> (constraintlayout 2.x styleables)
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
  fi
  out=$T/classes
  if [ "$scope" = test ]; then out=$T/test-classes; fi
  mkdir -p "$out"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ "$scope" = test ]; then continue; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  # an R class is needed for each library whose code was compiled against one: R.txt not empty
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ]; then pkgs+=":$pkg"; fi
  fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
# up to date? (keeps R.java untouched, so javac need not recompile everything)
if [ -f "$T/resources.ap_" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "${assets[@]:1}" "$T"/aar/*/*.aar \
     -newer "$T/resources.ap_" -print -quit)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
mkdir -p "$T/generated-sources/aapt"
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "${pkgs#:}" \
  -J "$T/generated-sources/aapt" \
  -F "$T/resources.ap_"
