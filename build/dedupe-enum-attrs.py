#!/usr/bin/env python3
"""aapt (v1) rejects a second definition of an <attr> that has <enum>/<flag> children
("Attribute X already defined with incompatible format"), even an identical one, e.g. from
com.android.support:support-compat and androidx.core:core. Over the values files given, in
precedence order, this drops such repeated definitions: at top level the element goes, inside
<declare-styleable> it becomes a reference <attr name="X"/>. It also writes aapt2's <id name="X"/>
as <item type="id" name="X"/>. Files after the first --scan-only marker are rewritten in place."""
import re, sys

ATTR = re.compile(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?<!/)>(.*?)</attr>', re.S)
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)
seen = set()
scan_only = True
for path in sys.argv[1:]:
    if path == '--':
        scan_only = False
        continue
    text = open(path, encoding='utf-8').read()
    spans = [m.span() for m in STYLEABLE.finditer(text)]

    def fix(m):
        name = m.group(1)
        if '<enum' not in m.group(2) and '<flag' not in m.group(2):
            return m.group(0)
        if name in seen:
            inside = any(a <= m.start() < b for a, b in spans)
            return '<attr name="%s"/>' % name if inside else ''
        seen.add(name)
        return m.group(0)

    new = ATTR.sub(fix, text)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    if not scan_only and new != text:
        open(path, 'w', encoding='utf-8').write(new)
