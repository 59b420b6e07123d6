// Runs in app (gmavenplus, phase generate-sources, before aapt).
// Copies ../src/main/java into target/app-src, less the first-commit files that app/kept-out.txt still keeps
// out of the build (they don't compile yet); adds ../stubs/java (the stand-ins) as a source root.
File base = project.basedir
File src = new File(base, '../src/main/java').canonicalFile
File out = new File(project.build.directory, 'app-src')
def kept = new File(base, 'kept-out.txt').readLines()*.replaceAll(/#.*/, '')*.trim().findAll { it } as Set
def unknown = kept.findAll { !new File(src, it).exists() }
if (unknown) throw new RuntimeException("kept-out.txt names files that are not there: ${unknown}")
out.deleteDir()
int n = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (rel in kept) return
    File dest = new File(out, rel)
    dest.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), dest.toPath(), java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
    n++
}
log.info("sources: ${n} files in the build, ${kept.size()} kept out (app/kept-out.txt)")
File stubs = new File(base, '../stubs/java').canonicalFile
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
