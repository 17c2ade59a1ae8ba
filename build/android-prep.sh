#!/usr/bin/env bash
# Android preparation step for a plain Maven build (bound to generate-sources by exec-maven-plugin).
#  1. unpacks every AAR (list written by dependency:build-classpath), jetifies the ones still built
#     against android.support.*, and puts classes.jar + libs/*.jar into target/classes (main AARs)
#     or target/test-classes (test-only AARs, e.g. androidx.test:monitor) so javac and surefire see them;
#  2. merges the AAR manifests into the app manifest (build/ManifestMerge.java);
#  3. runs Debian's aapt v1 over app res + AAR res (rewritten from aapt2-only syntax), producing
#     R.java for the app and every library package that uses R, and target/resources.ap_ for Robolectric.
# usage: android-prep.sh <basedir> <builddir> <framework-res.apk>
set -euo pipefail
BASE=$1; OUT=$2; FRAMEWORK=$3; HERE=$(cd "$(dirname "$0")" && pwd)
AAR_DIR=$OUT/aar; GEN=$OUT/generated-sources/r; ASSETS=$OUT/merged-assets; LOG=$OUT/android-prep.log
T0=$(date +%s%N); log() { echo "$(( ($(date +%s%N) - T0) / 1000000 )) ms  $*" >> "$LOG"; }
# start from empty class dirs so classes of AARs removed/downgraded since the last build cannot linger
# (nothing has been written there yet in this build: generate-sources runs before resources/compile)
rm -rf "$AAR_DIR" "$GEN" "$ASSETS" "$OUT/classes" "$OUT/test-classes" "$OUT/jetified" "$LOG"
mkdir -p "$AAR_DIR" "$GEN" "$ASSETS" "$OUT/classes" "$OUT/test-classes" "$OUT/jetified" "$OUT/tmp"

IFS=: read -ra MAIN_AARS < "$OUT/aar-main.txt" || true
IFS=: read -ra ALL_AARS < "$OUT/aar-test.txt" || true

unpack() {   # $1 = .aar -> $AAR_DIR/<name>/ with classes.jar (and libs/*.jar) expanded into ./classes
  local d=$AAR_DIR/$(basename "$1" .aar)
  rm -rf "$d"; mkdir -p "$d/classes"; unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$d/classes"; fi; done
  rm -f "$d/classes/META-INF/MANIFEST.MF"
}
normalize() {  # aapt2-only syntax accepted by AGP -> aapt v1 syntax (in place, on copies under target/)
  # resources qualified for API 30+ may reference framework resources that the API-29 framework-res lacks
  find "$1" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  # <id name="x"/> shorthand; format= on re-declared android: attrs; percentages in <dimen>
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # forward references to ids declared later in the same file: aapt2 resolves them, aapt v1 does not
  find "$1" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

for aar in "${MAIN_AARS[@]}"; do [ -n "$aar" ] && unpack "$aar"; done
log "unpacked ${#MAIN_AARS[@]} main AARs"

# Jetifier (what AGP's android.enableJetifier=true does): AARs whose code/res/manifest still use
# android.support.* are rewritten to androidx; their com.android.support deps are mapped in the pom.
jet_args=()
for i in "${!MAIN_AARS[@]}"; do
  aar=${MAIN_AARS[$i]}; d=$AAR_DIR/$(basename "$aar" .aar)
  case "$aar" in ""|*/repository/androidx/*|*/repository/com/google/android/material/*) continue ;; esac
  if grep -rqsl 'android/support/\|android\.support\.' "$d/classes" "$d/AndroidManifest.xml" "$d/res"; then
    jet_args+=("$aar" "$OUT/jetified/$(basename "$aar")"); MAIN_AARS[$i]=$OUT/jetified/$(basename "$aar")
  fi
done
if [ ${#jet_args[@]} -gt 0 ]; then
  java -cp "$OUT/jetifier-lib/*" "$HERE/Jetify.java" "${jet_args[@]}"
  for ((i = 1; i < ${#jet_args[@]}; i += 2)); do unpack "${jet_args[$i]}"; done
fi
log "jetified $(( ${#jet_args[@]} / 2 )): $(for ((i=1; i<${#jet_args[@]}; i+=2)); do basename "${jet_args[$i]}" .aar; done | tr '\n' ' ')"

res_args=(); pkgs=(); manifests=()
for aar in "${MAIN_AARS[@]}"; do
  [ -n "$aar" ] || continue
  d=$AAR_DIR/$(basename "$aar" .aar)
  cp -r "$d/classes/." "$OUT/classes/"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  manifests+=("$d/AndroidManifest.xml")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then normalize "$d/res"; res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$ASSETS/"; fi
done
# test-only AARs -> test class path only
for aar in "${ALL_AARS[@]}"; do
  [ -n "$aar" ] || continue
  case ":$(cat "$OUT/aar-main.txt"):" in *":$aar:"*) continue ;; esac
  unpack "$aar"; cp -r "$AAR_DIR/$(basename "$aar" .aar)/classes/." "$OUT/test-classes/"
done
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$ASSETS/"; fi
APP_RES=$OUT/app-res; rm -rf "$APP_RES"; cp -r "$BASE/src/main/res" "$APP_RES"; normalize "$APP_RES"
log "classes copied, resources normalized"

# merged manifest: app manifest + components/permissions/meta-data of all AAR manifests.
# ${applicationId} is always expanded; other manifestPlaceholders (key=value lines) go in the optional
# src/main/manifest-placeholders.properties (a missing file means none)
java "$HERE/ManifestMerge.java" "$OUT/AndroidManifest.xml" "$BASE/src/main/AndroidManifest.xml" \
  "$BASE/src/main/manifest-placeholders.properties" "${manifests[@]}"
log "manifest merged"

# R classes only for library packages whose bytecode references <pkg>/R$... (aapt v1 writes *every*
# resource into every extra package's R.java, ~2 MB each, so generating all of them slows javac a lot)
grep -rhoa --include='*.class' '[a-zA-Z0-9_/$]*/R\$' "$OUT/classes" | sed 's#/R\$$##' | tr '/' '.' | sort -u > "$OUT/r-refs.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | awk '!seen[$0]++' | awk -v refs="$OUT/r-refs.txt" '
  BEGIN { while ((getline l < refs) > 0) R[++n] = l }
  { for (i = 1; i <= n; i++) if (substr(R[i], length(R[i]) - length($0) + 1) == $0) { print; break } }' | paste -sd: -)
cmd=(aapt package -f -m --auto-add-overlay
  -M "$OUT/AndroidManifest.xml"
  -S "$APP_RES" "${res_args[@]}"
  -A "$ASSETS"
  -I "$FRAMEWORK"
  -J "$GEN" --extra-packages "$extra"
  -F "$OUT/resources.ap_")
printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"
"${cmd[@]}"
# the app's own sources hold its Manifest class: only the R classes go to the compiler
find "$GEN" -name Manifest.java -delete
log "aapt done ($(echo "$extra" | tr ':' '\n' | grep -c .) library R packages)"
