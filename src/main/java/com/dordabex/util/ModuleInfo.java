/*
 * Holds update metadata for a module archive: the version, sizes, download URL, MD5 hash, CPU
 * platform, libraries to load and module versions, all as public fields. ModuleDownload reads
 * UpdateUrl, UpdateHash and Version to fetch, verify and name the download. toString serializes
 * the whole object, nested lists included, to JSON with Gson, while the nested Module and LibInfo
 * build their own short summaries.
 */
package com.dordabex.util;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class ModuleInfo implements Serializable {


    public int Update;
    public String Version;
    public long FileSize;
    public long ZFileSize;
    public String UpdateUrl;
    /**
     * Compared case-insensitively with the downloaded file's MD5, so either letter case works.
     */
    public String UpdateHash;
    public String CPUPlat;
    public ArrayList<LibInfo> LoadLib;
    public ArrayList<Module> Moudles;

    /**
     * As a non-static inner class, each instance keeps a hidden reference to its enclosing
     * ModuleInfo, which is Serializable too, so Java serialization can carry it.
     */
    public class Module implements Serializable {
        public int id;
        public String version;

        @Override
        public String toString() {
            StringBuilder build = new StringBuilder();
            build.append("Module{");
            build.append("id=");
            build.append(id);
            build.append(", version='");
            build.append(version);
            build.append("'}");
            return build.toString();
        }
    }

    public class LibInfo implements Serializable {
        public int MoudlesId;
        public String Name;
        public String Filename;
        public long Size;
        public String Hash;

        @Override
        public String toString() {
            StringBuilder build = new StringBuilder();
            build.append("LibInfo{");
            build.append("MoudlesId=");
            build.append(MoudlesId);
            build.append(", Name='");
            build.append(Name);
            build.append("'");
            build.append(", Filename='");
            build.append(Filename);
            build.append("'");
            build.append(", Size=");
            build.append(Size);
            build.append(", Hash='");
            build.append(Hash);
            build.append("'}");
            return build.toString();
        }
    }

    @Override
    public String toString() {
        // A new Gson is made per call; field names become the JSON keys, and ModuleDownload logs
        // this output when its thread starts.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
