#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources:  aapt-gen.sh <basedir> <build dir> [extra:packages]
# 1. unzips classes.jar (+ libs/*.jar) of every AAR copied to <build>/aar/<scope>/ into
#    <build>/classes (compile/runtime scope) or <build>/test-classes (test scope);
# 2. runs Debian's aapt: R.java for the app and every library package -> <build>/generated-sources/r,
#    binary resources (resources.arsc + compiled XML + manifest + assets) -> <build>/aapt/resources.ap_.
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?build directory}
OWN_EXTRA=${3:-}   # colon-separated packages of the project's own code that also need an R class
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

EXPLODED=$OUT/aar-exploded
rm -rf "$EXPLODED" "$OUT/generated-sources/r" "$OUT/aapt"
mkdir -p "$EXPLODED" "$OUT/generated-sources/r" "$OUT/aapt" "$OUT/classes" "$OUT/test-classes"

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for scope_dir in "$OUT"/aar/*/; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  case $scope in
    test) dest=$OUT/test-classes ;;
    compile|runtime) dest=$OUT/classes ;;
    *) echo "aapt-gen: AARs of scope '$scope' are not handled" >&2; exit 1 ;;
  esac
  for aar in "$scope_dir"*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    x=$EXPLODED/$scope/$name
    mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$dest"
    for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    [ "$scope" = test ] && continue
    # resources of main-scope libraries are linked into the app's resource table
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then RES_ARGS+=(-S "$x/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n1)
    # an R class is needed for a library package whose classes refer to <pkg>/R$<type>
    if [ -n "$pkg" ] && [ -f "$x/classes.jar" ] && { unzip -p "$x/classes.jar" || true; } | grep -aqF "${pkg//.//}/R\$"; then
      PKGS+=("$pkg")
    fi
  done
done

[ -n "$OWN_EXTRA" ] && IFS=: read -r -a own <<<"$OWN_EXTRA" && PKGS+=("${own[@]}")
EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then
  EXTRA=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)")
fi
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$OUT/generated-sources/r" "${EXTRA[@]}" \
  -F "$OUT/aapt/resources.ap_"
