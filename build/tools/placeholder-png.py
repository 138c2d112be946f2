#!/usr/bin/env python3
"""Writes plain placeholder images: one solid shape each (a filled rounded square), 32x32,
in a colour taken from the name so that images tell apart. Usage: placeholder-png.py DIR NAME..."""
import hashlib, os, struct, sys, zlib

def png(path, rgb, size=32):
    rows = []
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            inside = min(x, y, size - 1 - x, size - 1 - y) >= 2
            row += bytes(rgb + (255,)) if inside else b'\0\0\0\0'
        rows.append(bytes(row))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
    data += chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)

d = sys.argv[1]
os.makedirs(d, exist_ok=True)
for name in sys.argv[2:]:
    h = hashlib.md5(name.encode()).digest()
    png(os.path.join(d, name + '.png'), (40 + h[0] % 180, 40 + h[1] % 180, 40 + h[2] % 180))
