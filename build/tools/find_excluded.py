#!/usr/bin/env python3
"""Developer tool: recomputes build/excluded.txt as the first-commit files that do not compile yet.
Starts from an empty list (or, with --keep, from the present one), runs the app module's compile and adds each
first-commit file that an error names, until the build compiles. Run from the project root after `mvn -B compile`
has run once (it uses Maven offline)."""
import re, subprocess, sys

first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", subprocess.run(
    ["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1], "src/main/java"],
    capture_output=True, text=True).stdout.split())
first = {p[len("src/main/java/"):] for p in first}
excluded = set()
if "--keep" in sys.argv:
    excluded = {l.strip() for l in open("build/excluded.txt") if l.strip() and not l.startswith("#")}
err = re.compile(r"^\[ERROR\] .*?/target/compile-src/(\S+?\.(?:java|kt))[:\s]")
while True:
    with open("build/excluded.txt", "w") as f:
        f.write("# First-commit files (paths under src/main/java) that do not compile yet; made by build/tools/find_excluded.py\n")
        f.writelines(p + "\n" for p in sorted(excluded))
    out = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], capture_output=True, text=True).stdout
    bad = {m.group(1) for m in map(err.match, out.splitlines()) if m} & first
    other = [l for l in out.splitlines() if l.startswith("[ERROR]") and "compile-src" not in l]
    print(f"{len(excluded)} excluded, {len(bad)} more failing", flush=True)
    if not bad:
        if "BUILD FAILURE" in out or (other and "Failed to execute" in "\n".join(other)):
            print("\n".join(other[:40]))
        break
    excluded |= bad
