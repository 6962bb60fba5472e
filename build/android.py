#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run by pom.xml through exec-maven-plugin.

  android.py unpack AAR_DIR CLASSES_DIR   put each AAR's classes.jar and libs/*.jar into CLASSES_DIR
  android.py resources                    compile res/ with Debian's aapt v1: R for the app and for
                                          each library, the resource package and Robolectric's config
Paths are relative to the project root (the working directory Maven gives).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.lorratia.sim'


def unpack(aar_dir, out, skip_dir=None):
    os.makedirs(out, exist_ok=True)
    skip = set(os.listdir(skip_dir)) if skip_dir else set()
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        if os.path.basename(aar) in skip:
            continue
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    with z.open(name) as jar, zipfile.ZipFile(jar) as inner:
                        for entry in inner.namelist():
                            if (entry.endswith('.class') and not entry.startswith('META-INF/')
                                    or entry.endswith('.kotlin_module')):
                                inner.extract(entry, out)


def filter_library_res(src, dst):
    """Rewrites what aapt v1 does not read; returns the android: names the files use."""
    used = set()
    for path in glob.glob(os.path.join(src, '**', '*'), recursive=True):
        if os.path.isdir(path):
            continue
        rel = os.path.relpath(path, src)
        out = os.path.join(dst, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith('.xml'):
            shutil.copyfile(path, out)
            continue
        text = open(path, encoding='utf-8').read()
        if rel.startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
        else:
            text = text.replace('"@id/', '"@+id/')
        used.update(re.findall(r'android:(\w+)=', text))
        used.update(('attr', n) for n in re.findall(r'<(?:attr|item) name="android:(\w+)"', text))
        used.update(re.findall(r'@android:(\w+)/(\w+)', text))
        used.update(('attr', n) for n in re.findall(r'\?android:(?:attr/)?(\w+)', text))
        open(out, 'w', encoding='utf-8').write(text)
    return {u if isinstance(u, tuple) else ('attr', u) for u in used}


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x01[0-9a-f]+ android:(\w+)/(\w+):', out))


def platform_ids(names):
    """Ids of the named android.R fields, read from android-all (the SDK the app runs on)."""
    jar = next(iter(glob.glob(os.path.expanduser(
        '~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar'))), None)
    src = os.path.join(TARGET, 'rids', 'Ids.java')
    os.makedirs(os.path.dirname(src), exist_ok=True)
    open(src, 'w').write('''public class Ids { public static void main(String[] a) throws Exception {
        for (String s : a) { String[] p = s.split("/");
            try { System.out.println(s + " " + Class.forName("android.R$" + p[0]).getField(p[1]).getInt(null)); }
            catch (Exception e) { } } } }''')
    subprocess.run(['javac', '-d', os.path.dirname(src), src], check=True)
    out = subprocess.run(['java', '-cp', os.path.dirname(src) + ':' + jar, 'Ids'] +
                         ['%s/%s' % n for n in sorted(names)], capture_output=True, text=True, check=True).stdout
    return [(l.split()[0].split('/'), int(l.split()[1])) for l in out.splitlines()]


def extra_platform_package(names):
    """A package with id 0x01 that holds the platform names newer than Debian's framework-res."""
    base = os.path.join(TARGET, 'android-extra')
    res = os.path.join(base, 'res', 'values')
    os.makedirs(res, exist_ok=True)
    items = []
    for (rtype, name), rid in platform_ids(names):
        items.append('<public type="%s" name="%s" id="0x%08x"/>' % (rtype, name, rid))
        if rtype == 'attr':
            items.append('<attr name="%s" format="reference|color|dimension|float|integer|boolean|string|fraction"/>' % name)
        elif rtype == 'color':
            items.append('<color name="%s">#FF000000</color>' % name)
        elif rtype == 'dimen':
            items.append('<dimen name="%s">0dp</dimen>' % name)
        else:
            items.append('<item type="%s" name="%s">@null</item>' % (rtype, name))
    open(os.path.join(res, 'values.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(items))
    open(os.path.join(base, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(base, 'android-extra.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(base, 'AndroidManifest.xml'),
                    '-S', os.path.join(base, 'res'), '-I', FRAMEWORK, '-F', apk], check=True)
    return apk


def app_res_copy(dst):
    """The app's res with navigation graphs moved to xml/, which aapt v1 has no type for."""
    shutil.copytree('src/main/res', dst)
    nav = os.path.join(dst, 'navigation')
    graphs = []
    if os.path.isdir(nav):
        os.makedirs(os.path.join(dst, 'xml'), exist_ok=True)
        for f in sorted(os.listdir(nav)):
            shutil.move(os.path.join(nav, f), os.path.join(dst, 'xml', f))
            graphs.append(f[:-4])
        os.rmdir(nav)
    return graphs


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, names, out_root, final):
    by_type = {}
    for rtype, name in names:
        if (rtype, name) in symbols:
            by_type.setdefault(rtype, []).append(name)
    lines = ['package %s;' % package, '', 'public final class R {']
    modifier = 'public static final' if final else 'public static'
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for name in sorted(by_type[rtype]):
            jtype, value = symbols[(rtype, name)]
            value = value.replace('{', 'new int[]{') if jtype == 'int[]' else value
            lines.append('    %s %s %s = %s;' % (modifier, jtype, name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_root, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


def resources():
    work = os.path.join(TARGET, 'res-work')
    shutil.rmtree(work, ignore_errors=True)
    libs, used = [], set()
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        lib = os.path.join(work, 'libs', name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(lib)
        package = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
        res = os.path.join(lib, 'res')
        filtered = None
        if os.path.isdir(res) and os.listdir(res):
            filtered = os.path.join(lib, 'res-aapt')
            used |= filter_library_res(res, filtered)
        libs.append((package, filtered, os.path.join(lib, 'R.txt')))
    graphs = app_res_copy(os.path.join(work, 'app-res'))
    extra = extra_platform_package(used - framework_names())
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-I', extra,
           '-S', os.path.join(work, 'app-res')]
    for _, res, _ in libs:
        if res:
            cmd += ['-S', res]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-F', os.path.join(TARGET, 'resources.ap_'), '-J', work, '--output-text-symbols', work]
    subprocess.run(cmd, check=True)
    symbols = read_symbols(os.path.join(work, 'R.txt'))
    for rtype, name in list(symbols):
        if rtype == 'xml' and name in graphs:
            symbols[('navigation', name)] = symbols[(rtype, name)]
    write_r(APP_PACKAGE, symbols, symbols.keys(), gen, True)
    done = {APP_PACKAGE}
    for package, _, rtxt in libs:
        if package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        write_r(package, symbols, set(read_symbols(rtxt)), gen, False)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, 'w').write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
        os.path.abspath('src/main/AndroidManifest.xml'), os.path.abspath(os.path.join(TARGET, 'resources.ap_')),
        APP_PACKAGE))


if __name__ == '__main__':
    if sys.argv[1] == 'unpack':
        unpack(*sys.argv[2:])
    elif sys.argv[1] == 'resources':
        resources()
