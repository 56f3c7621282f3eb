#!/usr/bin/env bash
# aapt.sh unpack <dir of .aar files> <out dir>      -> <out dir>/<name>/ per AAR (res/ made aapt-v1 safe)
# aapt.sh link <aars dir> <target dir> <framework-res.apk>
#   -> <target>/generated-sources/r (R of com.brirafen.admin and of each library package)
#      <target>/resources.apk (binary resources + manifest, read by Robolectric)
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)

# AARs are built for aapt2; rewrite the few aapt2-only forms aapt v1 rejects
fixup() {
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}
# aapt v1 does not see an @+id declared later or in another file: declare every @+id up front
declare_ids() { # $1 res dir, $2 output values file
  mkdir -p "$(dirname "$2")"
  { echo '<resources>'
    { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$1" --include='*.xml' || true; } | sed 's#@+id/##' | sort -u \
      | sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'; } > "$2"
}
unpack() { # $1 dir of .aar files, $2 output dir
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && jar xf "$f")
      fixup "$d"
      if [ -d "$d/res" ]; then declare_ids "$d/res" "$d/res/values/zz-aapt1-ids.xml"; fi
      touch "$d/.unpacked"
    fi
  done
}
link() { # $1 aars dir, $2 target dir, $3 framework-res.apk
  local aars=$1 target=$2 framework=$3
  command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
  [ -f "$framework" ] || { echo "missing $framework: apt-get install -y android-framework-res" >&2; exit 1; }
  declare_ids "$root/src/main/res" "$target/generated-res/values/ids.xml"
  # -S order = precedence (leftmost wins): app, generated ids, then material before the rest
  local args=(-S "$root/src/main/res" -S "$target/generated-res") pkgs=() d p
  for d in "$aars"/material/ "$aars"/*/; do
    [ -d "$d" ] || continue
    case " ${seen:-} " in *" $d "*) continue;; esac; seen="${seen:-} $d"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
    # an R class is needed for every library with resources (non-empty R.txt)
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
  local extra assets=()
  # R classes the sources import besides the libraries' (com.brirafen.view.R, app.res.colors.R, ...)
  pkgs+=(app.res.colors app.ui.widget com.brirafen.view com.brirafen.dyprintlib com.hikvision.hatom.video.player playsdk.core.module.base butterknife)
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
  mkdir -p "$target/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    "${args[@]}" "${assets[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.apk"
}
"$@"
