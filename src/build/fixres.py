#!/usr/bin/env python3
"""Rewrites unpacked AAR res/values*/*.xml in place so that Debian's aapt (v1, Android 10) accepts them:
<id name=x/> -> <item type="id" name=x/>; <macro> (aapt2 >= 12) expanded into its @macro/ uses and dropped;
inside <declare-styleable>: repeated <attr name=.../> dropped, format= dropped from android: attrs;
<dimen>30%</dimen> -> <item type="dimen" format="fraction">; outside values/: "@id/x" -> "@+id/x" (aapt v1 wants an id declared before its first use).
Debian's framework-res.apk is Android 10 (API 29): folders for API 30 and up are dropped, and android:lStar is stripped."""
import pathlib, re, shutil, sys

def styleable(m):
    seen, out = set(), []
    for line in re.split(r'(?=<attr\b)', m.group(0)):
        line = re.sub(r'^(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)', r'\1\2', line)
        line = re.sub(r'^(<attr\b[^>]*name="android:[^"]*")\s+format="[^"]*"', r'\1', line)
        a = re.match(r'<attr\s+name="([^"]+)"[^>]*/>', line)
        if a:
            if a.group(1) in seen:
                line = line[a.end():]
            seen.add(a.group(1))
        out.append(line)
    return ''.join(out)

for d in sys.argv[1:]:
    for sub in pathlib.Path(d).iterdir():
        v = re.search(r'-v(\d+)(-|$)', sub.name)
        if v and int(v.group(1)) >= 30:
            shutil.rmtree(sub)
    for f in pathlib.Path(d).glob('*/*.xml'):
        t = f.read_text(encoding='utf-8')
        n = re.sub(r'\s+android:lStar="[^"]*"', '', t)
        n = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', n)
        n = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', n)  # aapt.sh aliases R's X_android_lStar to X_lStar
        if n != t:
            f.write_text(n, encoding='utf-8')
    files = sorted(pathlib.Path(d).glob('*/*.xml'))
    texts = {f: f.read_text(encoding='utf-8') for f in files}
    macros = {}
    for t in texts.values():
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
            macros[m.group(1)] = m.group(2).strip()
    for f, t in texts.items():
        n = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', t, flags=re.S)
        for _ in range(5):  # macros may point at macros
            n = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), n)
        if not f.parent.name.startswith('values'):
            if n != t: f.write_text(n, encoding='utf-8')
            n2 = re.sub(r'"@id/', '"@+id/', n)
            if n2 != n: f.write_text(n2, encoding='utf-8')
            continue
        n = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', n)
        n = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', n)
        n = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', n)
        n = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, n, flags=re.S)
        if n != t:
            f.write_text(n, encoding='utf-8')
