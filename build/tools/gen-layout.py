#!/usr/bin/env python3
"""Writes plain layouts from a table of the views the code looks up: a vertical LinearLayout holding each
view the code looks up or binds in that layout, of the class the code casts it to.

  gen-layout.py KEY...            KEY: a layout name, or a numeric layout literal (0x7f0c....)
                                  whose name is pinned in src/main/res/values/public.xml
  gen-layout.py --sources DIR...  every layout named (R.layout.x, pinned literals) by the sources
                                  under DIR that has no file yet
  --force                         overwrite existing files;  --dry  print instead of writing
Table: the TSV file LAYOUT_IDS names, else TABLE's default (a header line, then layout, id, whether the id is a literal, its R name, the
view's class from the casts and binders, one view a line); its classes are hints: check each layout against its code.
Views of an unknown class get one from the id's prefix. Scrolling views and containers fill the
rest of the screen. A button gets its id's words as text, a text view as hint. Edit the result where the code needs."""
import os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
RES = os.path.join(ROOT, 'src/main/res')
TABLE = os.environ.get('LAYOUT_IDS', '/work/shared/analysis/resources/layout_ids.tsv')

def public_names():
    byval, names = {}, {}
    for path in [os.path.join(RES, 'values/public.xml')]:
        for t, n, v in re.findall(r'<public type="(\w+)" name="([^"]+)" id="(0x[0-9a-fA-F]+)"', open(path).read()):
            byval[int(v, 16)] = (t, n)
    return byval

BYVAL = public_names()
ROWS = {}
for line in open(TABLE, encoding='utf-8').read().splitlines()[1:]:
    f = line.split('\t')
    if len(f) >= 5:
        ROWS.setdefault(f[0], []).append(f)

FILL = ('ListView', 'XListView', 'RecyclerView', 'ViewPager', 'ScrollView', 'WebView', 'MapView',
        'FrameLayout', 'SmartRefreshLayout', 'ExpandableListView', 'GridView', 'Chart', 'ZBarView')
PREFIX = [(r'^(tv|text|txt)', 'TextView'), (r'^(iv|img|image|icon)', 'ImageView'), (r'^(ll|lin)', 'LinearLayout'),
          (r'^(rl|rel)', 'RelativeLayout'), (r'^(btn|button|bt)', 'Button'), (r'^(et|edit)', 'EditText'),
          (r'^(fl|frame)', 'FrameLayout'), (r'^(cb|check)', 'CheckBox'), (r'^(rb|radio)', 'RadioButton'),
          (r'^(lv|list)', 'ListView'), (r'^(rv|recycler)', 'androidx.recyclerview.widget.RecyclerView'),
          (r'^(vp|viewpager|view_pager)', 'androidx.viewpager.widget.ViewPager'), (r'^(sv|scroll)', 'ScrollView')]

def view_class(t, idname):
    t = t.split('/')[0].lstrip('?')
    if t in ('', 'View', 'android.view.View'):
        for pat, cls in PREFIX:
            if re.match(pat, idname, re.I):
                return cls
        return 'TextView'
    if t.startswith('android.widget.') or t.startswith('android.webkit.'):
        return t.rsplit('.', 1)[1]
    if '.' not in t:
        return {'ExpendListView': 'com.elneto.esh.view.common.ExpendListView', 'TitleLayout': 'com.elneto.esh.view.titlelayout.TitleLayout',
                'XListView': 'com.elneto.esh.view.xlistview.XListView',
                'SimpleSearchView': 'com.elneto.esh.view.searchview.SimpleSearchView'}.get(t, 'TextView')
    return t

def layout_name(key):
    if key.startswith('0x'):
        v = BYVAL.get(int(key, 16))
        return v[1] if v and v[0] == 'layout' else None
    return key

def render(key):
    views, seen = [], set()
    for f in ROWS.get(key, []):
        idname = f[1]
        if f[2] == 'yes' or idname.startswith('0x'):
            v = BYVAL.get(int(idname, 16))
            if not v or v[0] != 'id':
                print('  %s: id %s has no pinned name, left out' % (key, idname), file=sys.stderr)
                continue
            idname = v[1]
        if idname in seen:
            continue
        seen.add(idname)
        views.append((idname, view_class(f[4], idname)))
    out = ['<?xml version="1.0" encoding="utf-8"?>',
           '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"',
           '    android:layout_width="match_parent" android:layout_height="match_parent"',
           '    android:orientation="vertical">']
    for idname, cls in views:
        fill = any(cls.endswith(x) for x in FILL)
        h = 'android:layout_height="0dp" android:layout_weight="1"' if fill else 'android:layout_height="wrap_content"'
        w = 'match_parent' if fill or 'Layout' in cls or cls.endswith(('TitleLayout', 'SearchView', 'EditText')) else 'wrap_content'
        words = re.sub(r'^(tv|txt|text|btn|bt|button|cb|rb|et|edit)_?(?=[a-zA-Z])', '', idname).replace('_', ' ')
        extra = ''
        if cls.endswith(('Button', 'CheckBox')):
            extra = ' android:text="%s"' % words
        elif cls.endswith(('TextView', 'EditText')):
            extra = ' android:hint="%s"' % words
        out.append('  <%s android:id="@+id/%s"\n      android:layout_width="%s" %s%s/>' % (cls, idname, w, h, extra))
    out.append('</LinearLayout>')
    return '\n'.join(out) + '\n'

def keys_in(dirs):
    keys = set()
    for d in dirs:
        for dp, _, fs in os.walk(d):
            for fn in fs:
                if fn.endswith(('.java', '.kt')):
                    s = open(os.path.join(dp, fn), encoding='utf-8', errors='replace').read()
                    keys.update(re.findall(r'\bR\.layout\.(\w+)', s))
                    for lit in re.findall(r'\b0x7f0[bc][0-9a-fA-F]{4}\b', s):
                        keys.add(lit.lower())
    return sorted(keys)

def main(argv):
    force = '--force' in argv; dry = '--dry' in argv
    args = [a for a in argv if not a.startswith('--')]
    keys = keys_in(args) if '--sources' in argv else args
    for key in keys:
        name = layout_name(key)
        if not name:
            print('%s: not pinned in public.xml, skipped' % key, file=sys.stderr); continue
        path = os.path.join(RES, 'layout', name.lower() + '.xml')
        if os.path.exists(path) and not force:
            continue
        rows_key = key if key in ROWS else next((k for k in ROWS if k.startswith('0x') and layout_name(k) == name), key)
        xml = render(rows_key)
        if dry:
            print('== ' + path + '\n' + xml)
        else:
            os.makedirs(os.path.dirname(path), exist_ok=True)
            open(path, 'w', encoding='utf-8').write(xml)
            print('wrote ' + os.path.relpath(path, ROOT))

if __name__ == '__main__':
    main(sys.argv[1:])
