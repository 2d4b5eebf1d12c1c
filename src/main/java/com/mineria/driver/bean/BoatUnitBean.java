/*
 * Holds one response record as plain mutable beans: a status wrapper (success flag, integer code,
 * message) around a DataBean payload, which carries two nested value objects, each with its own
 * detail bean. Values go in only through setters and come out only through getters, and no method
 * validates or links them. Fields that repeat across levels (operationnumber, voyageno, the detail
 * ids) therefore keep whatever each setter was given. Every nested class is static and
 * Serializable, while the outer wrapper is not. Only six getters, all in the periodicity branch,
 * turn null into an empty string; every other getter returns its field exactly as stored.
 */
package com.mineria.driver.bean;

import java.io.Serializable;

/**
 * Outer wrapper pairing a status with one payload. It does not implement Serializable, so only a
 * DataBean taken out through getData, and not the wrapper itself, can go through Java object
 * serialization.
 */
public class BoatUnitBean {

    /**
     * The success flag, code and message are set independently. Nothing here forces code or msg to
     * agree with success, so callers should decide which one they check and stick to it.
     */
    private boolean success;
    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from a code that was set
     * to 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called. A chain such as getData().getOperationdynamicVO() throws
     * NullPointerException on a record without a payload.
     */
    private DataBean data;


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through the returned DataBean show
     * up in this wrapper as well.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload bean. It is static, so it holds no hidden reference to a BoatUnitBean; that is why
     * it can be serialized even though the wrapper is not. It declares no serialVersionUID, so the
     * JVM computes one from the class shape, and adding or removing a field makes previously
     * serialized instances fail to deserialize.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive, defaults to 0 when never set.
         */
        private int id;
        /**
         * The same name also appears inside OperationdynamicVOBean and OperationperiodicityVOBean.
         * The three copies are separate fields and no setter updates the others.
         */
        private String operationnumber;
        private String voyageno;
        /**
         * Either nested object may be null, and nothing here requires one, both or neither to be
         * present. Check each one before reading through it.
         */
        private OperationdynamicVOBean operationdynamicVO;
        private OperationperiodicityVOBean operationperiodicityVO;
        /**
         * Both type fields are plain ints defaulting to 0. Nothing in this class checks their
         * range or ties them to which nested object is filled.
         */
        private int type;
        private int typeid;

        /**
         * The type accessors come before the others although the fields are declared last.
         * Accessor order has no effect on behaviour.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOperationnumber() {
            return operationnumber;
        }

        public void setOperationnumber(String operationnumber) {
            this.operationnumber = operationnumber;
        }

        public String getVoyageno() {
            return voyageno;
        }

        public void setVoyageno(String voyageno) {
            this.voyageno = voyageno;
        }

        /**
         * Returns the live nested object. Setting a field on it changes this DataBean's data
         * directly.
         */
        public OperationdynamicVOBean getOperationdynamicVO() {
            return operationdynamicVO;
        }

        public void setOperationdynamicVO(OperationdynamicVOBean operationdynamicVO) {
            this.operationdynamicVO = operationdynamicVO;
        }

        public OperationperiodicityVOBean getOperationperiodicityVO() {
            return operationperiodicityVO;
        }

        public void setOperationperiodicityVO(OperationperiodicityVOBean operationperiodicityVO) {
            this.operationperiodicityVO = operationperiodicityVO;
        }

        /**
         * Static, serializable value object whose coordinate parts use the suffix "1", where the
         * periodicity object uses "2". Every field is a String or int and each getter returns its
         * field unchanged, including null.
         */
        public static class OperationdynamicVOBean implements Serializable{

            private String operationnumber;
            private String voyageno;
            /**
             * Primitive ints here, like zystate and dynamictype, default to 0 and so cannot signal
             * "absent".
             */
            private int zystate;
            private String dynamicinfo;
            /**
             * Dates and times are kept as raw strings. No parsing or format check happens here, so
             * a malformed value only fails in the code that later interprets it.
             */
            private String dynamicdate;
            private int dynamictype;
            private String filepath;
            private String fullname;
            /**
             * Unlike the same-named getter in OperationperiodicityVOBean, getCreatetime here
             * returns null when unset.
             */
            private String createtime;
            private String createid;
            /**
             * The combined longitude string and its long1type/long1m/long1f/long1d parts are
             * independent fields. Setting one never recomputes the others, so they can disagree.
             */
            private String longitude;
            private String long1type;
            private String long1m;
            private String long1f;
            private String long1d;
            /**
             * Latitude follows the same rule: the combined string and the lat1 parts are stored
             * separately and are not kept consistent by this class.
             */
            private String latitude;
            private String lat1type;
            private String lat1m;
            private String lat1f;
            private String lat1d;
            private String typename;
            /**
             * Also present inside OperationdynamicmoreBean. The two copies are not synchronized,
             * so code that links a detail record to its parent must compare them itself.
             */
            private String operationdynamicid;
            /**
             * Null until set, like the other nested references.
             */
            private OperationdynamicmoreBean operationdynamicmore;

            public String getOperationnumber() {
                return operationnumber;
            }

            public void setOperationnumber(String operationnumber) {
                this.operationnumber = operationnumber;
            }

            public String getVoyageno() {
                return voyageno;
            }

            public void setVoyageno(String voyageno) {
                this.voyageno = voyageno;
            }

            public int getZystate() {
                return zystate;
            }

            public void setZystate(int zystate) {
                this.zystate = zystate;
            }

            public String getDynamicinfo() {
                return dynamicinfo;
            }

            public void setDynamicinfo(String dynamicinfo) {
                this.dynamicinfo = dynamicinfo;
            }

            public String getDynamicdate() {
                return dynamicdate;
            }

            public void setDynamicdate(String dynamicdate) {
                this.dynamicdate = dynamicdate;
            }

            public int getDynamictype() {
                return dynamictype;
            }

            public void setDynamictype(int dynamictype) {
                this.dynamictype = dynamictype;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            /**
             * Returns null when unset, unlike getFullname on OperationperiodicityVOBean, which
             * returns "". Callers handling both kinds must null-check this one.
             */
            public String getFullname() {
                return fullname;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getCreateid() {
                return createid;
            }

            public void setCreateid(String createid) {
                this.createid = createid;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLong1type() {
                return long1type;
            }

            public void setLong1type(String long1type) {
                this.long1type = long1type;
            }

            public String getLong1m() {
                return long1m;
            }

            public void setLong1m(String long1m) {
                this.long1m = long1m;
            }

            public String getLong1f() {
                return long1f;
            }

            public void setLong1f(String long1f) {
                this.long1f = long1f;
            }

            public String getLong1d() {
                return long1d;
            }

            public void setLong1d(String long1d) {
                this.long1d = long1d;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLat1type() {
                return lat1type;
            }

            public void setLat1type(String lat1type) {
                this.lat1type = lat1type;
            }

            public String getLat1m() {
                return lat1m;
            }

            public void setLat1m(String lat1m) {
                this.lat1m = lat1m;
            }

            public String getLat1f() {
                return lat1f;
            }

            public void setLat1f(String lat1f) {
                this.lat1f = lat1f;
            }

            public String getLat1d() {
                return lat1d;
            }

            public void setLat1d(String lat1d) {
                this.lat1d = lat1d;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public String getOperationdynamicid() {
                return operationdynamicid;
            }

            public void setOperationdynamicid(String operationdynamicid) {
                this.operationdynamicid = operationdynamicid;
            }

            /**
             * Returns the stored detail bean itself, so edits through it affect this object.
             */
            public OperationdynamicmoreBean getOperationdynamicmore() {
                return operationdynamicmore;
            }

            public void setOperationdynamicmore(OperationdynamicmoreBean operationdynamicmore) {
                this.operationdynamicmore = operationdynamicmore;
            }

            /**
             * Static, serializable detail bean whose fields are all Strings, including ones that
             * look like quantities or prices. No conversion happens here. Any arithmetic needs an
             * explicit parse by the caller, which throws NumberFormatException on non-numeric text
             * and NullPointerException on an unset field when parsed with Double.parseDouble.
             */
            public static class OperationdynamicmoreBean implements Serializable {

                private String operationdynamicmoreid;
                /**
                 * Carries the parent's id as a separate copy; setting the parent's
                 * operationdynamicid does not change it.
                 */
                private String operationdynamicid;
                private String tianqi;
                private String atatime;
                private String etachangjiang;
                private String etamudigang;
                private String robpfo;
                private String robpdo;
                private String robpfw;
                private String robfw;
                private String robfo;
                private String robdo;
                private String robaddfo;
                /**
                 * The oil station id and its name, here and for addfooilstation below, are
                 * independent fields. Changing one leaves the other as it was.
                 */
                private String adddooilstation;
                private String adddooilstationname;
                private String robaddfw;
                private String fjhydo;
                private String glhydo;
                private String fjhyfo;
                private String glhyfo;
                private String zjhyfo;
                private String etatime;
                private String deptime;
                private String addfooilstation;
                private String addfooilstationname;
                /**
                 * Kept as text, like robadddoprice; parse before doing arithmetic.
                 */
                private String robaddfoprice;
                private String robadddo;
                private String psn;
                private String cgo;
                private String v;
                private String hsl;
                private String c;
                private String w;
                private String dfta;
                private String dftf;
                private String dstn;
                private String haikuang;
                private String zyhc;
                private String zhuanshu;
                private String qixiang;
                private String fwhl;
                private String hxsj;
                private String ljhxsj;
                private String remarks;
                private String anchor;
                private String zjhydo;
                private String robadddoprice;
                private String etbtime;

                /**
                 * All accessors in this class return or store the field as given, with no null
                 * substitution, so an unset field reads as null.
                 */
                public String getOperationdynamicmoreid() {
                    return operationdynamicmoreid;
                }

                public void setOperationdynamicmoreid(String operationdynamicmoreid) {
                    this.operationdynamicmoreid = operationdynamicmoreid;
                }

                public String getOperationdynamicid() {
                    return operationdynamicid;
                }

                public void setOperationdynamicid(String operationdynamicid) {
                    this.operationdynamicid = operationdynamicid;
                }

                public String getTianqi() {
                    return tianqi;
                }

                public void setTianqi(String tianqi) {
                    this.tianqi = tianqi;
                }

                public String getAtatime() {
                    return atatime;
                }

                public void setAtatime(String atatime) {
                    this.atatime = atatime;
                }

                public String getEtachangjiang() {
                    return etachangjiang;
                }

                public void setEtachangjiang(String etachangjiang) {
                    this.etachangjiang = etachangjiang;
                }

                public String getEtamudigang() {
                    return etamudigang;
                }

                public void setEtamudigang(String etamudigang) {
                    this.etamudigang = etamudigang;
                }

                public String getRobpfo() {
                    return robpfo;
                }

                public void setRobpfo(String robpfo) {
                    this.robpfo = robpfo;
                }

                public String getRobpdo() {
                    return robpdo;
                }

                public void setRobpdo(String robpdo) {
                    this.robpdo = robpdo;
                }

                public String getRobpfw() {
                    return robpfw;
                }

                public void setRobpfw(String robpfw) {
                    this.robpfw = robpfw;
                }

                public String getRobfw() {
                    return robfw;
                }

                public void setRobfw(String robfw) {
                    this.robfw = robfw;
                }

                public String getRobfo() {
                    return robfo;
                }

                public void setRobfo(String robfo) {
                    this.robfo = robfo;
                }

                public String getRobdo() {
                    return robdo;
                }

                public void setRobdo(String robdo) {
                    this.robdo = robdo;
                }

                public String getRobaddfo() {
                    return robaddfo;
                }

                public void setRobaddfo(String robaddfo) {
                    this.robaddfo = robaddfo;
                }

                /**
                 * Accessors are not in field order; the ones for adddooilstation, addfooilstation
                 * and addfooilstationname appear at the end of the class.
                 */
                public String getAdddooilstationname() {
                    return adddooilstationname;
                }

                public void setAdddooilstationname(String adddooilstationname) {
                    this.adddooilstationname = adddooilstationname;
                }

                public String getRobaddfw() {
                    return robaddfw;
                }

                public void setRobaddfw(String robaddfw) {
                    this.robaddfw = robaddfw;
                }

                public String getFjhydo() {
                    return fjhydo;
                }

                public void setFjhydo(String fjhydo) {
                    this.fjhydo = fjhydo;
                }

                public String getGlhydo() {
                    return glhydo;
                }

                public void setGlhydo(String glhydo) {
                    this.glhydo = glhydo;
                }

                public String getFjhyfo() {
                    return fjhyfo;
                }

                public void setFjhyfo(String fjhyfo) {
                    this.fjhyfo = fjhyfo;
                }

                public String getGlhyfo() {
                    return glhyfo;
                }

                public void setGlhyfo(String glhyfo) {
                    this.glhyfo = glhyfo;
                }

                public String getZjhyfo() {
                    return zjhyfo;
                }

                public void setZjhyfo(String zjhyfo) {
                    this.zjhyfo = zjhyfo;
                }

                public String getEtatime() {
                    return etatime;
                }

                public void setEtatime(String etatime) {
                    this.etatime = etatime;
                }

                public String getDeptime() {
                    return deptime;
                }

                public void setDeptime(String deptime) {
                    this.deptime = deptime;
                }

                /**
                 * Returns the price text as stored. A value like "12.5" must be parsed before use,
                 * and null comes back if it was never set.
                 */
                public String getRobaddfoprice() {
                    return robaddfoprice;
                }

                public void setRobaddfoprice(String robaddfoprice) {
                    this.robaddfoprice = robaddfoprice;
                }

                public String getRobadddo() {
                    return robadddo;
                }

                public void setRobadddo(String robadddo) {
                    this.robadddo = robadddo;
                }

                public String getPsn() {
                    return psn;
                }

                public void setPsn(String psn) {
                    this.psn = psn;
                }

                public String getCgo() {
                    return cgo;
                }

                public void setCgo(String cgo) {
                    this.cgo = cgo;
                }

                public String getV() {
                    return v;
                }

                public void setV(String v) {
                    this.v = v;
                }

                public String getHsl() {
                    return hsl;
                }

                public void setHsl(String hsl) {
                    this.hsl = hsl;
                }

                public String getC() {
                    return c;
                }

                public void setC(String c) {
                    this.c = c;
                }

                public String getW() {
                    return w;
                }

                public void setW(String w) {
                    this.w = w;
                }

                public String getDfta() {
                    return dfta;
                }

                public void setDfta(String dfta) {
                    this.dfta = dfta;
                }

                public String getDftf() {
                    return dftf;
                }

                public void setDftf(String dftf) {
                    this.dftf = dftf;
                }

                public String getDstn() {
                    return dstn;
                }

                public void setDstn(String dstn) {
                    this.dstn = dstn;
                }

                public String getHaikuang() {
                    return haikuang;
                }

                public void setHaikuang(String haikuang) {
                    this.haikuang = haikuang;
                }

                public String getZyhc() {
                    return zyhc;
                }

                public void setZyhc(String zyhc) {
                    this.zyhc = zyhc;
                }

                public String getZhuanshu() {
                    return zhuanshu;
                }

                public void setZhuanshu(String zhuanshu) {
                    this.zhuanshu = zhuanshu;
                }

                public String getQixiang() {
                    return qixiang;
                }

                public void setQixiang(String qixiang) {
                    this.qixiang = qixiang;
                }

                public String getFwhl() {
                    return fwhl;
                }

                public void setFwhl(String fwhl) {
                    this.fwhl = fwhl;
                }

                public String getHxsj() {
                    return hxsj;
                }

                public void setHxsj(String hxsj) {
                    this.hxsj = hxsj;
                }

                public String getLjhxsj() {
                    return ljhxsj;
                }

                public void setLjhxsj(String ljhxsj) {
                    this.ljhxsj = ljhxsj;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public String getAnchor() {
                    return anchor;
                }

                public void setAnchor(String anchor) {
                    this.anchor = anchor;
                }

                public String getZjhydo() {
                    return zjhydo;
                }

                public void setZjhydo(String zjhydo) {
                    this.zjhydo = zjhydo;
                }

                public String getRobadddoprice() {
                    return robadddoprice;
                }

                public void setRobadddoprice(String robadddoprice) {
                    this.robadddoprice = robadddoprice;
                }

                public String getEtbtime() {
                    return etbtime;
                }

                public void setEtbtime(String etbtime) {
                    this.etbtime = etbtime;
                }

                /**
                 * This accessor pair sits at the end of the class but works like every other one
                 * here: a plain field read and write.
                 */
                public String getAdddooilstation() {
                    return adddooilstation;
                }

                public void setAdddooilstation(String adddooilstation) {
                    this.adddooilstation = adddooilstation;
                }

                public String getAddfooilstation() {
                    return addfooilstation;
                }

                public void setAddfooilstation(String addfooilstation) {
                    this.addfooilstation = addfooilstation;
                }

                public String getAddfooilstationname() {
                    return addfooilstationname;
                }

                public void setAddfooilstationname(String addfooilstationname) {
                    this.addfooilstationname = addfooilstationname;
                }
            }
        }

        /**
         * Static, serializable counterpart of OperationdynamicVOBean, with coordinate parts
         * suffixed "2". It differs in behaviour only in getFullname and getCreatetime, which never
         * return null.
         */
        public static class OperationperiodicityVOBean implements Serializable{

            private String operationperiodicityid;
            private String periodicitydate;
            /**
             * Separate from DataBean.voyageno and from the dynamic object's voyageno; no code here
             * copies between them.
             */
            private String voyageno;
            private String periodicityinfo;
            /**
             * Primitive int, defaults to 0 when never set.
             */
            private int periodicitytype;
            private String filepath;
            private String fullname;
            private String createtime;
            private String createid;
            /**
             * As in the dynamic object, the combined longitude and latitude strings and their
             * lat2/long2 parts are stored independently and are never derived from each other.
             */
            private String longitude;
            private String long2type;
            private String long2m;
            private String long2f;
            private String long2d;
            private String latitude;
            private String lat2type;
            private String lat2m;
            private String lat2f;
            private String lat2d;
            private String typename;
            /**
             * Null until set; the detail bean holds its own copy of operationperiodicityid.
             */
            private OperationperiodicitymoreBean operationperiodicitymore;
            /**
             * Declared last but read and written like the others; field order has no effect on
             * behaviour here.
             */
            private String operationnumber;


            public String getPeriodicitydate() {
                return periodicitydate;
            }

            public void setPeriodicitydate(String periodicitydate) {
                this.periodicitydate = periodicitydate;
            }

            public String getOperationnumber() {
                return operationnumber;
            }

            public void setOperationnumber(String operationnumber) {
                this.operationnumber = operationnumber;
            }

            public String getOperationperiodicityid() {
                return operationperiodicityid;
            }

            public void setOperationperiodicityid(String operationperiodicityid) {
                this.operationperiodicityid = operationperiodicityid;
            }



            public String getVoyageno() {
                return voyageno;
            }

            public void setVoyageno(String voyageno) {
                this.voyageno = voyageno;
            }

            public String getPeriodicityinfo() {
                return periodicityinfo;
            }

            public void setPeriodicityinfo(String periodicityinfo) {
                this.periodicityinfo = periodicityinfo;
            }

            public int getPeriodicitytype() {
                return periodicitytype;
            }

            public void setPeriodicitytype(int periodicitytype) {
                this.periodicitytype = periodicitytype;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            /**
             * Substitutes "" for null on read only. For example, after setFullname(null) this
             * returns "" and a length check gives 0, while the field itself still holds null.
             */
            public String getFullname() {
                if (fullname != null) {
                    return fullname;
                } else {
                    return "";
                }
            }

            /**
             * Stores the argument as given, null included; the empty-string substitution happens
             * only in the getter.
             */
            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            /**
             * Same null-to-"" rule as getFullname, so callers can concatenate or compare the
             * result without a null check.
             */
            public String getCreatetime() {
                if (createtime != null) {
                    return createtime;
                } else {
                    return "";
                }

            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            /**
             * Returns null when unset; only fullname and createtime get the empty-string fallback
             * in this class.
             */
            public String getCreateid() {
                return createid;
            }

            public void setCreateid(String createid) {
                this.createid = createid;
            }

            /**
             * Returns null when unset, unlike getFullname and getCreatetime above.
             */
            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLong2type() {
                return long2type;
            }

            public void setLong2type(String long2type) {
                this.long2type = long2type;
            }

            public String getLong2m() {
                return long2m;
            }

            public void setLong2m(String long2m) {
                this.long2m = long2m;
            }

            public String getLong2f() {
                return long2f;
            }

            public void setLong2f(String long2f) {
                this.long2f = long2f;
            }

            public String getLong2d() {
                return long2d;
            }

            public void setLong2d(String long2d) {
                this.long2d = long2d;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLat2type() {
                return lat2type;
            }

            public void setLat2type(String lat2type) {
                this.lat2type = lat2type;
            }

            public String getLat2m() {
                return lat2m;
            }

            public void setLat2m(String lat2m) {
                this.lat2m = lat2m;
            }

            public String getLat2f() {
                return lat2f;
            }

            public void setLat2f(String lat2f) {
                this.lat2f = lat2f;
            }

            public String getLat2d() {
                return lat2d;
            }

            public void setLat2d(String lat2d) {
                this.lat2d = lat2d;
            }


            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            /**
             * Returns the stored detail bean itself, or null when none was set.
             */
            public OperationperiodicitymoreBean getOperationperiodicitymore() {
                return operationperiodicitymore;
            }

            public void setOperationperiodicitymore(OperationperiodicitymoreBean operationperiodicitymore) {
                this.operationperiodicitymore = operationperiodicitymore;
            }

            /**
             * Static, serializable detail bean with only String fields. Four of its getters
             * (kaishishijian, kaishidunshu, jieshudunshu, jieshushijian) return "" for null, and
             * all others return the raw field.
             */
            public static class OperationperiodicitymoreBean implements Serializable{
                private String operationperiodicitymoreid;
                /**
                 * A copy of the parent's id that is not kept in step with
                 * OperationperiodicityVOBean.operationperiodicityid.
                 */
                private String operationperiodicityid;
                private String kaoboshijian;
                private String tianqitingzhishijian;
                private String tianqiqingkuang;
                private String yujiwanhuoshijian;
                private String kaishizhuangxieshijian;
                private String ranliaogongying;
                private String kaishishijian;
                private String kaishidunshu;
                private String jieshudunshu;
                private String huocha;
                private String jieshushijian;
                private String huosun;
                private String tuolunshuliang;

                /**
                 * Returns null when unset.
                 */
                public String getOperationperiodicitymoreid() {
                    return operationperiodicitymoreid;
                }

                public void setOperationperiodicitymoreid(String operationperiodicitymoreid) {
                    this.operationperiodicitymoreid = operationperiodicitymoreid;
                }

                public String getOperationperiodicityid() {
                    return operationperiodicityid;
                }

                public void setOperationperiodicityid(String operationperiodicityid) {
                    this.operationperiodicityid = operationperiodicityid;
                }

                /**
                 * Returns null when unset; no empty-string fallback here.
                 */
                public String getKaoboshijian() {
                    return kaoboshijian;
                }

                public void setKaoboshijian(String kaoboshijian) {
                    this.kaoboshijian = kaoboshijian;
                }

                public String getTianqitingzhishijian() {
                    return tianqitingzhishijian;
                }

                public void setTianqitingzhishijian(String tianqitingzhishijian) {
                    this.tianqitingzhishijian = tianqitingzhishijian;
                }

                public String getTianqiqingkuang() {
                    return tianqiqingkuang;
                }

                public void setTianqiqingkuang(String tianqiqingkuang) {
                    this.tianqiqingkuang = tianqiqingkuang;
                }

                public String getYujiwanhuoshijian() {
                    return yujiwanhuoshijian;
                }

                public void setYujiwanhuoshijian(String yujiwanhuoshijian) {
                    this.yujiwanhuoshijian = yujiwanhuoshijian;
                }

                public String getKaishizhuangxieshijian() {
                    return kaishizhuangxieshijian;
                }

                public void setKaishizhuangxieshijian(String kaishizhuangxieshijian) {
                    this.kaishizhuangxieshijian = kaishizhuangxieshijian;
                }

                public String getRanliaogongying() {
                    return ranliaogongying;
                }

                public void setRanliaogongying(String ranliaogongying) {
                    this.ranliaogongying = ranliaogongying;
                }

                /**
                 * Returns "" when unset. A caller that tests for null to detect a missing value
                 * will never see it here and must test for an empty string instead.
                 */
                public String getKaishishijian() {
                    if (kaishishijian != null) {
                        return kaishishijian;
                    } else {
                        return "";
                    }

                }

                /**
                 * Stores null as given; only the getter hides it.
                 */
                public void setKaishishijian(String kaishishijian) {
                    this.kaishishijian = kaishishijian;
                }

                /**
                 * Returns "" when unset. Parsing that result with Double.parseDouble throws
                 * NumberFormatException rather than the NullPointerException a null would give, so
                 * check for empty text before converting.
                 */
                public String getKaishidunshu() {
                    if (kaishidunshu != null) {
                        return kaishidunshu;
                    } else {
                        return "";
                    }

                }

                public void setKaishidunshu(String kaishidunshu) {
                    this.kaishidunshu = kaishidunshu;
                }

                /**
                 * Same fallback as getKaishidunshu. Code that subtracts the start figure from this
                 * end figure must handle "" on either side before parsing.
                 */
                public String getJieshudunshu() {
                    if (jieshudunshu != null) {
                        return jieshudunshu;
                    } else {
                        return "";
                    }

                }

                public void setJieshudunshu(String jieshudunshu) {
                    this.jieshudunshu = jieshudunshu;
                }

                /**
                 * Returns null when unset, unlike the neighbouring getters that fall back to "",
                 * so it needs its own null check.
                 */
                public String getHuocha() {
                    return huocha;
                }

                public void setHuocha(String huocha) {
                    this.huocha = huocha;
                }

                /**
                 * Returns "" when unset, matching getKaishishijian, so both time values can be
                 * handled the same way by callers.
                 */
                public String getJieshushijian() {
                    if (jieshushijian != null) {
                        return jieshushijian;
                    } else {
                        return "";
                    }

                }

                public void setJieshushijian(String jieshushijian) {
                    this.jieshushijian = jieshushijian;
                }

                /**
                 * Returns the raw field, null included.
                 */
                public String getHuosun() {
                    return huosun;
                }

                public void setHuosun(String huosun) {
                    this.huosun = huosun;
                }

                /**
                 * Returns the raw field, null included; it is the last accessor in the class.
                 */
                public String getTuolunshuliang() {
                    return tuolunshuliang;
                }

                public void setTuolunshuliang(String tuolunshuliang) {
                    this.tuolunshuliang = tuolunshuliang;
                }
            }
        }
    }
}
