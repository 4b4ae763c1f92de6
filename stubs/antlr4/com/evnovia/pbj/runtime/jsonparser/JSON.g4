// Stand-in for the maker's runtime: a small JSON grammar. A STRING token's text comes without its quotes.
grammar JSON;

obj : '{' pair (',' pair)* '}' | '{' '}' ;
pair : STRING ':' value ;
arr : '[' value (',' value)* ']' | '[' ']' ;
value : STRING | NUMBER | obj | arr | 'true' | 'false' | 'null' ;

STRING : '"' (ESC | ~ ["\\\u0000-\u001F])* '"' { setText(getText().substring(1, getText().length() - 1)); } ;
fragment ESC : '\\' (["\\/bfnrt] | 'u' HEX HEX HEX HEX) ;
fragment HEX : [0-9a-fA-F] ;
NUMBER : '-'? ('0' | [1-9] [0-9]*) ('.' [0-9]+)? ([eE] [+\-]? [0-9]+)? ;
WS : [ \t\n\r]+ -> skip ;
