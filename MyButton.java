package in.nortavan.mobycy.utils;
public class MyButton extends androidx.appcompat.widget.AppCompatButton { public MyButton(android.content.Context c, android.util.AttributeSet a){super(c,a);} }
