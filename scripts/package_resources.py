#!/usr/bin/env python3
"""Builds the plug-in's resources with Debian's aapt (v1) and moves them to package id 0x71.

Run by Maven (generate-sources) from the project root, after copy-dependencies put the AARs in
target/aar. It unpacks each AAR (classes into target/classes, resources beside), rewrites the few
aapt2-only forms that aapt v1 rejects, runs aapt, then rewrites the package id of the built table,
of every compiled XML and of the generated library R classes from 0x7f to 0x71, the id that the
project's R uses, and adds the library chunk that maps the package's name to 0x71."""
import glob, os, re, shutil, struct, subprocess, zipfile

TARGET = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE_ID = 0x71
GEN = os.path.join(TARGET, "generated-sources", "aapt")


def unpack_aars():
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar"))):
        out = os.path.join(TARGET, "aar-unpacked", os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(os.path.join(TARGET, "classes"),
                                 [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
    return res_dirs, packages


def fix_for_aapt_v1(res_dirs):
    """Rewrites aapt2-only forms and declares every @+id of the AARs' files in values."""
    ids = set()
    for path in glob.glob(os.path.join(TARGET, "aar-unpacked", "*", "res", "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        ids.update(re.findall(r'"@\+id/([A-Za-z0-9_.]+)"', text))
        fixed = re.sub(r"<id name=", '<item type="id" name=', text)
        fixed = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", fixed)
        fixed = re.sub(r'<attr (name="android:[^"]+") format="[^"]*"', r"<attr \1", fixed)
        if fixed != text:
            open(path, "w", encoding="utf-8").write(fixed)
    values = os.path.join(TARGET, "aar-ids", "res", "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '    <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    return [os.path.dirname(values)] + res_dirs


def move_ref(data):
    return (data & 0x00FFFFFF) | (PACKAGE_ID << 24) if data >> 24 == 0x7F else data


def move_value(b, at):
    """Moves the Res_value at `at` when it is a reference type into the own package."""
    if b[at + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", b, at + 4, move_ref(struct.unpack_from("<I", b, at + 4)[0]))


def move_u32(b, at):
    struct.pack_into("<I", b, at, move_ref(struct.unpack_from("<I", b, at)[0]))


def patch_type_chunk(b, c, header_size):
    entry_count, entries_start = struct.unpack_from("<II", b, c + 12)
    for i in range(entry_count):
        offset = struct.unpack_from("<I", b, c + header_size + 4 * i)[0]
        if offset == 0xFFFFFFFF:
            continue
        e = c + entries_start + offset
        size, flags = struct.unpack_from("<HH", b, e)
        if flags & 0x0001:  # a bag: parent, count, then (key, Res_value) pairs
            move_u32(b, e + 8)
            count = struct.unpack_from("<I", b, e + 12)[0]
            for m in range(count):
                move_u32(b, e + size + 12 * m)
                move_value(b, e + size + 12 * m + 4)
        else:
            move_value(b, e + size)


def patch_table(data):
    b = bytearray(data)
    _, table_header, table_size = struct.unpack_from("<HHI", b, 0)
    off = table_header
    while off < table_size:
        kind, header_size, size = struct.unpack_from("<HHI", b, off)
        if kind == 0x0200:
            struct.pack_into("<I", b, off + 8, PACKAGE_ID)
            name = bytes(b[off + 12:off + 12 + 256])
            c = off + header_size
            while c < off + size:
                ckind, cheader, csize = struct.unpack_from("<HHI", b, c)
                if ckind == 0x0201:
                    patch_type_chunk(b, c, cheader)
                c += csize
            library = struct.pack("<HHIII", 0x0203, 12, 12 + 260, 1, PACKAGE_ID) + name
            b[off + size:off + size] = library
            struct.pack_into("<I", b, off + 4, size + len(library))
            table_size += len(library)
            struct.pack_into("<I", b, 4, table_size)
            size += len(library)
        off += size
    return bytes(b)


def patch_xml(data):
    b = bytearray(data)
    off, total = struct.unpack_from("<H", b, 2)[0], struct.unpack_from("<I", b, 4)[0]
    while off < total:
        kind, header_size, size = struct.unpack_from("<HHI", b, off)
        ext = off + header_size
        if kind == 0x0180:  # resource map
            for at in range(ext, off + size, 4):
                move_u32(b, at)
        elif kind == 0x0102:  # start element: each attribute's typed value
            start, attr_size, count = struct.unpack_from("<HHH", b, ext + 8)
            for i in range(count):
                move_value(b, ext + start + i * attr_size + 12)
        elif kind == 0x0104:  # CDATA's typed value
            move_value(b, ext + 4)
        off += size
    return bytes(b)


def main():
    res_dirs, packages = unpack_aars()
    res_dirs = fix_for_aapt_v1(res_dirs)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    built = os.path.join(TARGET, "plugin-0x7f.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res",
               "--custom-package", "aapt.app", "--extra-packages", ":".join(sorted(set(packages))),
               "-J", GEN, "-F", built]
    for d in res_dirs:
        command += ["-S", d]
    subprocess.run(command, check=True)
    shutil.rmtree(os.path.join(GEN, "aapt"))
    for r in glob.glob(os.path.join(GEN, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        open(r, "w", encoding="utf-8").write(re.sub(r"0x7f([0-9a-f]{6})", r"0x71\1", text))
    with zipfile.ZipFile(built) as src, zipfile.ZipFile(os.path.join(TARGET, "plugin.ap_"), "w") as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc":
                data = patch_table(data)
            elif data[:4] == b"\x03\x00\x08\x00":
                data = patch_xml(data)
            dst.writestr(info, data)


if __name__ == "__main__":
    main()
