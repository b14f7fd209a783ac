/*
 * Copies values between a view tree and a plain object by reflection, treating each view's tag as
 * the name of a declared field. setValueToView walks a container recursively and writes each
 * tagged field's toString into EditText or TextView children. getValueFromView does the reverse
 * for EditText only, storing the text into the field. setClickListener gives one listener to every
 * Button in the tree, and one lazily created shared instance holds no state.
 */
package in.nortavan.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

public class NortavanDataBinding {
    private static NortavanDataBinding nortavanDataBinding;
    private NortavanDataBinding(){

    }
    public static NortavanDataBinding getInstance(){
        if(nortavanDataBinding == null){
            nortavanDataBinding = new NortavanDataBinding();
        }
        return nortavanDataBinding;
    }

    /**
     * Returns "" for a null key, a missing field or a null value. getDeclaredField only sees
     * fields declared on the object's own class, so inherited fields are not found; a tag "ifsc",
     * for example, reads a field named ifsc.
     */
    private String getValueFromObject(Object key,Object bankDetail){
        String value = "";
        if(key != null){
            try{
                Field field = bankDetail.getClass().getDeclaredField(key.toString());
                field.setAccessible(true);
                Object fieldValue = field.get(bankDetail);
                if(fieldValue != null){
                    value = fieldValue.toString();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            return value;
        }
        return value;
    }
    public void setValueToView(ViewGroup container,Object bankDetail){
        for(int i=0;i<container.getChildCount();i++){
            // Nested groups are filled before their own tag is checked; a tagged ViewGroup is
            // neither EditText nor TextView, so nothing is set on it.
            if(container.getChildAt(i) instanceof  ViewGroup){
                setValueToView((ViewGroup) container.getChildAt(i),bankDetail);
            }
            View childView = container.getChildAt(i);
            if(childView.getTag() == null){
                continue;
            }
            String value = getValueFromObject(childView.getTag(),bankDetail);
            // EditText is tested first because it extends TextView. Button also extends TextView,
            // so a tagged Button gets its text replaced.
            if(childView instanceof EditText){
                EditText editText = (EditText) childView;
                editText.setText(TextUtils.isEmpty(value)?"":value);
            }else if(childView instanceof TextView){
                TextView textView = (TextView) childView;
                textView.setText(TextUtils.isEmpty(value)?"":value);
            }
        }
    }

    public void getValueFromView(ViewGroup container, Object bankDetail){
        for(int i=0;i<container.getChildCount();i++){
            if(container.getChildAt(i) instanceof  ViewGroup){
                getValueFromView((ViewGroup) container.getChildAt(i),bankDetail);
            }
            View childView = container.getChildAt(i);
            if(childView.getTag() == null){
                continue;
            }
            // Only EditText values are read back; tagged TextViews are display-only here.
            if(childView instanceof EditText){
                EditText editText = (EditText) childView;
                try{
                    setValueToObject(bankDetail,editText.getTag().toString(),editText.getText().toString());
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Always sets a String, so a field of another type throws inside set, and the exception is
     * printed with the field left unchanged.
     */
    private void setValueToObject(Object object,String Key,String value){
        Field declaredField = null;
        try {
            declaredField = object.getClass().getDeclaredField(Key);
            declaredField.setAccessible(true);
            declaredField.set(object,value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setClickListener(ViewGroup container, View.OnClickListener onClickListener){
        for(int i=0;i<container.getChildCount();i++){
            if(container.getChildAt(i) instanceof  ViewGroup){
                setClickListener((ViewGroup) container.getChildAt(i),onClickListener);
            }
            View childView = container.getChildAt(i);
            // Subclasses of Button match this instanceof check too, and each one's earlier
            // listener is replaced.
            if(childView instanceof Button){
                ((Button) childView).setOnClickListener(onClickListener);
            }
        }
    }
}
