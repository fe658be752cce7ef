#!/usr/bin/env python3
"""Copies the source tree less the files in the list (paths relative to it, one a line; '#' starts a
comment) to the folder that the compilers read.

  stage_sources.py SRC_DIR LIST DEST_DIR
"""
import os
import shutil
import sys

src, listing, dest = sys.argv[1:4]
left_out = set()
for line in open(listing, encoding="utf-8"):
    line = line.split("#", 1)[0].strip()
    if line:
        left_out.add(line)
shutil.rmtree(dest, ignore_errors=True)
for folder, _, files in os.walk(src):
    for name in files:
        path = os.path.join(folder, name)
        relative = os.path.relpath(path, src)
        if relative not in left_out:
            target = os.path.join(dest, relative)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copy2(path, target)
