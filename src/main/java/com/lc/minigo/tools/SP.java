/*
 * Keeps two private SharedPreferences files for one Context. The "postion" file holds a pair of
 * strings under keys "la" and "lo", and the "pflag" file holds one int. Each method opens its file
 * afresh, so the calls need no set order.
 */
package com.lc.minigo.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SP {
    private Context context;

    public SP(Context context) {
        super();
        this.context = context;
    }
    /**
     * Writes both values through one editor so they are stored together; the result is commit's
     * own outcome, false when the write to storage fails.
     */
    public boolean saveMessage(String la, String lo){
        SharedPreferences sp=context.getSharedPreferences("postion",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("la", la);
        editor.putString("lo", lo);
        return editor.commit();
    }
    /**
     * Builds a new map on each call; keys never saved come back as empty strings, not null.
     */
    public Map<String, Object> getMessage(){
        Map<String, Object> user=new HashMap<String, Object>();
        SharedPreferences sp=context.getSharedPreferences("postion",context.MODE_PRIVATE);
        String la=sp.getString("la", "");
        String lo=sp.getString("lo", "");
        user.put("la", la);
        user.put("lo", lo);
        return user;
    }
    /**
     * Removes every key in the "postion" file only, so a later getMessage returns two empty
     * strings while the pflag file stays as it was.
     */
    public void clearDate(){
        SharedPreferences sp=context.getSharedPreferences("postion",context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.clear();
        editor.commit();

    }
    public void saveFlag(int pflag){
        SharedPreferences sp=context.getSharedPreferences("pflag",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("pflag",pflag);
        editor.commit();
    }
    /**
     * Wraps the int as an Integer in a one-entry map; it reads 0 when nothing was saved or after
     * clearFlag.
     */
    public Map<String, Object> getPflag(){
        Map<String, Object> map=new HashMap<String, Object>();
        SharedPreferences sp=context.getSharedPreferences("pflag",context.MODE_PRIVATE);
        int pflag=sp.getInt("pflag", 0);
        map.put("pflag", pflag);
        return map;
    }
    public void clearFlag(){
        SharedPreferences sp=context.getSharedPreferences("pflag",context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.clear();
        editor.commit();
    }

}
