#!/usr/bin/env python3
"""Developer tool: recomputes build/excluded.txt as the first-commit files that do not compile yet.
Starts from an empty list, runs the app module's compile and adds each
first-commit file that an error names, until the build compiles; new files (not of the first
commit) that fail only once no first-commit file fails are listed apart, as waiting on excluded files. Run from the project root after `mvn -B compile`
has run once (it uses Maven offline)."""
import re, subprocess, sys

first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", subprocess.run(
    ["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1], "src/main/java"],
    capture_output=True, text=True).stdout.split())
first = {p[len("src/main/java/"):] for p in first}
excluded = set()
waiting = set()
err = re.compile(r"^\[ERROR\] .*?/target/compile-src/(\S+?\.(?:java|kt))[:\s]")
while True:
    with open("build/excluded.txt", "w") as f:
        f.write("# First-commit files (paths under src/main/java) that do not compile yet; made by build/tools/find_excluded.py\n")
        f.writelines(p + "\n" for p in sorted(excluded))
        if waiting:
            f.write("# New files that wait on the excluded first-commit files above:\n")
            f.writelines(p + "\n" for p in sorted(waiting))
    out = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], capture_output=True, text=True).stdout
    failing = {m.group(1) for m in map(err.match, out.splitlines()) if m}
    bad = failing & first
    new_bad = {p for p in failing - first if p.startswith("unnamed/") or p.startswith("ru/")}
    other = [l for l in out.splitlines() if l.startswith("[ERROR]") and "compile-src" not in l]
    print(f"{len(excluded)} excluded, {len(bad)} more failing, {len(waiting)} new waiting, {len(new_bad)} more", flush=True)
    if not bad and not new_bad:
        if "BUILD FAILURE" in out or (other and "Failed to execute" in "\n".join(other)):
            print("\n".join(other[:40]))
        break
    excluded |= bad
    if not bad:
        waiting |= new_bad
