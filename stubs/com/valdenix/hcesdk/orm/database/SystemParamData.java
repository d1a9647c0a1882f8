// Stand-in for the HCE card SDK's own ORMLite table of system parameters (com.valdenix.hcesdk.orm.database): no file holds it; the columns its callers read and write
// (ParamStore queries the parameter name as "b").
package com.valdenix.hcesdk.orm.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "param")
public class SystemParamData {
    @DatabaseField(columnName = "a", generatedId = true)
    private long id;

    @DatabaseField(columnName = "b")
    private String name;

    @DatabaseField(columnName = "c")
    private String value;

    public SystemParamData() {
    }

    public SystemParamData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
