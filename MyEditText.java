package in.nortavan.mobycy.utils;
public class MyEditText extends androidx.appcompat.widget.AppCompatEditText { public MyEditText(android.content.Context c, android.util.AttributeSet a){super(c,a);} }
