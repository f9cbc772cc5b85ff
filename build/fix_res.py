"""Rewrites what Debian's aapt (v1, API 29) rejects in a newer AAR's values files."""
import os, re, sys

for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not (os.path.basename(root).startswith("values") and f.endswith(".xml")):
            continue
        path = os.path.join(root, f)
        text = open(path, encoding="utf-8").read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
        text = "\n".join(l for l in text.split("\n") if "android:lStar" not in l)

        def dedupe(m):
            seen, out = set(), []
            for line in m.group(0).split("\n"):
                a = re.search(r'<attr name="(android:[^"]+)"\s*/>', line)
                if a:
                    if a.group(1) in seen:
                        continue
                    seen.add(a.group(1))
                out.append(line)
            return "\n".join(out)

        text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
        open(path, "w", encoding="utf-8").write(text)
